package unnamed;

/**
 * The natural-texture turn of a block face. No file in the tree reads which sprites turn, so every
 * quad stays as it is.
 */
public class QuadReplacer {
    /**
     * Returns the same quad object unchanged; pos is not read.
     */
    public static net.minecraft.client.x.Z replace(net.minecraft.k.l pos, net.minecraft.client.x.Z quad) {
        return quad;
    }
}
