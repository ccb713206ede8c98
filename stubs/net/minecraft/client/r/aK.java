// Stand-in for the game's entity renderer net.minecraft.client.r.aK.
package net.minecraft.client.r;

public class aK extends m {
    public aK(g manager) {
        super(manager);
    }
}
