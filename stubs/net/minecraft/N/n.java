// Stand-in for one of the game's tile entity kinds.
package net.minecraft.N;

public class n extends e {
    public n(net.minecraft.k.l pos) {
        super(pos);
    }
}
