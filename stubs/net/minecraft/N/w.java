// Stand-in for the game's dropper.
package net.minecraft.N;

public class w extends v {
    public w(net.minecraft.k.l pos) {
        super(pos);
    }
}
