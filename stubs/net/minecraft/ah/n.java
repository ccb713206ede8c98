// Stand-in for the game's copy of a world region that a chunk rebuild reads: it reads the world.
package net.minecraft.ah;

public class n implements M {
    private final x world;

    public n(x world) {
        this.world = world;
    }

    @Override
    public net.minecraft.Z.f c(net.minecraft.k.l pos) {
        return this.world.c(pos);
    }

    @Override
    public net.minecraft.A.s b(net.minecraft.k.l pos) {
        return this.world.b(pos);
    }

    @Override
    public net.minecraft.N.e a(net.minecraft.k.l pos) {
        return this.world.a(pos);
    }

    /**
     * The mode is ignored here, whereas the game's region copy may use it to create a missing tile
     * entity.
     */
    public net.minecraft.N.e a(net.minecraft.k.l pos, net.minecraft.o.a mode) {
        return this.world.a(pos);
    }

    @Override
    public int a(net.minecraft.k.l pos, int lightValue) {
        return this.world.a(pos, lightValue);
    }

    @Override
    public I a() {
        return this.world.a();
    }

    @Override
    public boolean d(net.minecraft.k.l pos) {
        return this.world.d(pos);
    }

    @Override
    public int a(net.minecraft.k.l pos, net.minecraft.ar.L side) {
        return this.world.a(pos, side);
    }

    public boolean a_3() {
        return this.world.blocks.isEmpty();
    }

    /**
     * The side is ignored here, whereas the game tests that face of the block.
     */
    public boolean isSideSolid(net.minecraft.k.l pos, net.minecraft.ar.L side, boolean fallback) {
        return !this.world.d(pos) || fallback;
    }
}
