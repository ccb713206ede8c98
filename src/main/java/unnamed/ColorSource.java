package unnamed;

/**
 * The tint of a block at a position.
 */
public interface ColorSource {
    int getColor(net.minecraft.Z.f state, net.minecraft.ah.M world, net.minecraft.k.l pos);

    /**
     * True when the tint is the same at every position.
     */
    boolean isConstant();
}
