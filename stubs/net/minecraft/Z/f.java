// Stand-in for the game's block state: its block.
package net.minecraft.Z;

public class f {
    private final net.minecraft.W.a5 block;

    public f(net.minecraft.W.a5 block) {
        this.block = block;
    }

    public net.minecraft.W.a5 a_3() {
        return this.block;
    }
}
