package unnamed;

/**
 * The shader pack state.
 */
public class GlState {
    /**
     * The name of the shader pack source that has no files (EmptyResourcePack).
     */
    public static String emptyPackName;

    /**
     * Called at each resource reload; no shader pack is loaded here, so there is nothing to reset.
     */
    public static void reset() {
    }
}
