// Stand-in for the game's block: its id and light opacity.
package net.minecraft.W;

public class a5 {
    public int id;
    public int opacity;

    public static int a(a5 block) {
        return block.id;
    }

    public int o(net.minecraft.Z.f state) {
        return this.opacity;
    }
}
