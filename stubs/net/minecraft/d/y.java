// Stand-in for the game's packet that uses the item in a hand.
package net.minecraft.d;

public class y implements net.minecraft.C.v<net.minecraft.C.S> {
    public final net.minecraft.ar.ab hand;

    public y(net.minecraft.ar.ab hand) {
        this.hand = hand;
    }
}
