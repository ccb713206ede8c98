// Stand-in for one of the game's tile entity kinds.
package net.minecraft.N;

public class z extends e {
    public z(net.minecraft.k.l pos) {
        super(pos);
    }
}
