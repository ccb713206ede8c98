package unnamed;

/**
 * Holds the obfuscator's flag that GlBlendHelper reads; it is non-zero on the normal path.
 */
public class BlockLog2 {
    public static int getFlag() {
        return 1;
    }
}
