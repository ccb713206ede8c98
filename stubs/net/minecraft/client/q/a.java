// Stand-in for the game's player entity as drawn: its skin and sneaking state.
package net.minecraft.client.q;

public class a {
    public net.minecraft.ar.p skin;
    public boolean sneaking;

    public net.minecraft.ar.p a_18() {
        return this.skin;
    }

    public boolean aX() {
        return this.sneaking;
    }
}
