// Stand-in for the game's entity renderer net.minecraft.client.r.aR.
package net.minecraft.client.r;

public class aR extends m {
    public aR(g manager) {
        super(manager);
    }
}
