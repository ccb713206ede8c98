package unnamed;

/**
 * A shader option. Only the obfuscator's guard array is used so far; it is non-null on the normal path.
 */
public class OptionSetting {
    private static final net.minecraft.k.k[] guards = new net.minecraft.k.k[0];

    public static net.minecraft.k.k[] getGuardArray() {
        return guards;
    }
}
