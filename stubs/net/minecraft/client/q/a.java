// Stand-in for the game's player entity as drawn: its skin, cape and sneaking state.
package net.minecraft.client.q;

public class a extends net.minecraft.i.h {
    public net.minecraft.ar.p skin;
    public net.minecraft.ar.p cape;
    public boolean sneaking;

    public net.minecraft.ar.p a_18() {
        return this.skin;
    }

    public boolean aX() {
        return this.sneaking;
    }

    public String y_5() {
        return this.name;
    }

    public void a(net.minecraft.ar.p cape) {
        this.cape = cape;
    }
}
