package unnamed;

/**
 * The natural-texture rules (which block sprites turn or flip, see QuadRotationCache). No file of the
 * tree names the pack file that lists them, so none is read and a reload has nothing to clear.
 */
public class Resolver {
    /**
     * Has no effect, so a reload may call it at any time.
     */
    public static void clearCache() {
    }
}
