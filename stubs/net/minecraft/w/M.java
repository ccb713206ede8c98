// Stand-in for the game's tool item: faster on the blocks it is made for.
package net.minecraft.w;

import java.util.Set;

public class M extends Item {
    private final float efficiency;
    private final Set<net.minecraft.W.a5> blocks;

    public M(float efficiency, Set<net.minecraft.W.a5> blocks) {
        this.efficiency = efficiency;
        this.blocks = blocks;
    }

    @Override
    public float a(ao stack, net.minecraft.Z.f state) {
        return this.blocks.contains(state.a_3()) ? this.efficiency : 1.0F;
    }
}
