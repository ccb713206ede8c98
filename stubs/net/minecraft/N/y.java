// Stand-in for one of the game's tile entity kinds.
package net.minecraft.N;

public class y extends e {
    public y(net.minecraft.k.l pos) {
        super(pos);
    }
}
