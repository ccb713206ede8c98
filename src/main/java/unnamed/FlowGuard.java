/*
 * Both getters return shared zero-length arrays, the same instance on every call.
 */
package unnamed;

public class FlowGuard {
    private static final int[] codes = new int[0];

    public static int[] getCodes() {
        return codes;
    }

    private static final net.minecraft.k.k[] guards = new net.minecraft.k.k[0];

    public static net.minecraft.k.k[] getGuardArray() {
        return guards;
    }
}
