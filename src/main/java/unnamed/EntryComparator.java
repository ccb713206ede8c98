/*
 * Compares two entries cast to CustomItemProperty. If FieldHandle.verifyState returns nonzero,
 * entries sort by descending count, then by base path, then by file name when the paths are equal.
 * If it returns zero, a nonzero count on the first entry selects the file-name comparison,
 * otherwise base paths are compared.
 */
package unnamed;

import java.util.Comparator;

public class EntryComparator implements Comparator
{
    /**
     * Returns its argument unchanged, so each catch rethrows the same exception.
     */
    private static StateException asThrowable(final StateException ex) {
        return ex;
    }
    
    @Override
    public int compare(final Object firstEntry, final Object secondEntry) {
        final int verifyState = FieldHandle.verifyState();
        final CustomItemProperty first = (CustomItemProperty)firstEntry;
        final int n = verifyState;
        final CustomItemProperty second = (CustomItemProperty)secondEntry;
        try {
            byFileName: {
                if (n != 0) {
                    byBasePath: {
                        try {
                            if (first.count == second.count) {
                                int samePath;
                                // Equal paths jump to the file-name comparison, and different
                                // paths fall through to the base-path comparison.
                                if (Logger2.objectsEqual((Object) first.basePath, (Object) second.basePath)) {
                                    samePath = 1;
                                }
                                else {
                                    samePath = 0;
                                }
                                if (samePath != 0) {
                                    break byFileName;
                                }
                                break byBasePath;
                            }
                        }
                        catch (StateException ex) {
                            throw asThrowable(ex);
                        }
                        try {
                            // Example: counts 3 (first) and 5 (second) give 2, so the higher count
                            // sorts first.
                            return second.count - first.count;
                        }
                        catch (StateException ex) {
                            throw asThrowable(ex);
                        }
                    }
                }
                else if (first.count != 0) {
                    // Only the first entry's count decides this branch.
                    break byFileName;
                }
                return first.basePath.compareTo(second.basePath);
            }
            return first.fileName.compareTo(second.fileName);
        }
        catch (StateException ex2) {
            throw asThrowable(ex2);
        }
    }
}
