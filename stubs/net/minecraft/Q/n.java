// Stand-in for the game's packet that tells the clients a change of game state (rain, thunder ...).
package net.minecraft.Q;

public class n implements net.minecraft.C.v<net.minecraft.C.S> {
    public final int state;
    public final float value;

    public n(int state, float value) {
        this.state = state;
        this.value = value;
    }
}
