package unnamed;

/**
 * Refreshed at each resource reload; no file of the tree fills it from the packs, so it holds nothing.
 */
public class ShaderCache {
    public static void refresh() {
    }
}
