// Stand-in for the game's entity renderer net.minecraft.client.r.aP.
package net.minecraft.client.r;

public class aP extends m {
    public aP(g manager) {
        super(manager);
    }
}
