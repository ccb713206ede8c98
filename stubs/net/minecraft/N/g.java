// Stand-in for one of the game's tile entity kinds.
package net.minecraft.N;

public class g extends e {
    public g(net.minecraft.k.l pos) {
        super(pos);
    }
}
