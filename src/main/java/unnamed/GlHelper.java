/*
 * Returns one shared zero-length array, the same instance on every call.
 */
package unnamed;

public class GlHelper {
    private static final net.minecraft.k.k[] entries = new net.minecraft.k.k[0];

    public static net.minecraft.k.k[] getArray() {
        return entries;
    }
}
