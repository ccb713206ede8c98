// Stand-in for the game's entity renderer net.minecraft.client.r.aS.
package net.minecraft.client.r;

public class aS extends m {
    private net.minecraft.client.w.a7 model;

    public aS(g manager) {
        super(manager);
    }
}
