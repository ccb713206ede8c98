package unnamed;

/**
 * The connected-texture pick for a block face. No file in the tree reads connected-texture rules,
 * so every quad picks itself.
 */
public class ItemSelector {
    public static net.minecraft.client.x.Z[] select(net.minecraft.ah.M world, net.minecraft.Z.f state, net.minecraft.k.l pos,
            net.minecraft.client.x.Z quad, ItemRenderState renderState) {
        return renderState.single(quad);
    }
}
