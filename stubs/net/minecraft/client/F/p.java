// Stand-in for the game's tile-entity renderer net.minecraft.client.F.p.
package net.minecraft.client.F;

public class p extends e {
    private net.minecraft.client.w.aB dH;

    public p() {
    }

    public p(net.minecraft.client.w.aB model) {
        this.dH = model;
    }
}
