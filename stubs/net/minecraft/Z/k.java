// Stand-in for the game's block state with cached block id and light opacity.
package net.minecraft.Z;

public class k extends f {
    private final int id;
    private final int opacity;

    public k(net.minecraft.W.a5 block, int id, int opacity) {
        super(block);
        this.id = id;
        this.opacity = opacity;
    }

    public int c_4() {
        return this.id;
    }

    public int d_3() {
        return this.opacity;
    }
}
