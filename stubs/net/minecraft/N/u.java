// Stand-in for one of the game's tile entity kinds.
package net.minecraft.N;

public class u extends e {
    public u(net.minecraft.k.l pos) {
        super(pos);
    }
}
