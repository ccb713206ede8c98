package unnamed;

import java.util.Comparator;

public class EntryComparator implements Comparator
{
    private static StateException asThrowable(final StateException ex) {
        return ex;
    }
    
    @Override
    public int compare(final Object o, final Object o2) {
        final int verifyState = FieldHandle.verifyState();
        final CustomItemProperty customItemProperty = (CustomItemProperty)o;
        final int n = verifyState;
        final CustomItemProperty customItemProperty2 = (CustomItemProperty)o2;
        try {
            byFileName: {
                if (n != 0) {
                    byBasePath: {
                        try {
                            if (customItemProperty.count == customItemProperty2.count) {
                                int n2;
                                if (Logger2.objectsEqual((Object) customItemProperty.basePath, (Object) customItemProperty2.basePath)) {
                                    n2 = 1;
                                }
                                else {
                                    n2 = 0;
                                }
                                if (n2 != 0) {
                                    break byFileName;
                                }
                                break byBasePath;
                            }
                        }
                        catch (StateException ex) {
                            throw asThrowable(ex);
                        }
                        try {
                            return customItemProperty2.count - customItemProperty.count;
                        }
                        catch (StateException ex) {
                            throw asThrowable(ex);
                        }
                    }
                }
                else if (customItemProperty.count != 0) {
                    break byFileName;
                }
                return customItemProperty.basePath.compareTo(customItemProperty2.basePath);
            }
            return customItemProperty.fileName.compareTo(customItemProperty2.fileName);
        }
        catch (StateException ex2) {
            throw asThrowable(ex2);
        }
    }
}
