// Stand-in for the game's tile entity: its block position.
package net.minecraft.N;

public class e {
    private final net.minecraft.k.l pos;

    public e(net.minecraft.k.l pos) {
        this.pos = pos;
    }

    public net.minecraft.k.l r() {
        return this.pos;
    }
}
