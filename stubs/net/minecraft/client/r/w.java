// Stand-in for the game's entity renderer net.minecraft.client.r.w.
package net.minecraft.client.r;

public class w extends m {
    private net.minecraft.client.w.I boatModel;

    public w(g manager) {
        super(manager);
    }
}
