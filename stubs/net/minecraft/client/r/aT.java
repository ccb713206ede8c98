// Stand-in for the game's entity renderer net.minecraft.client.r.aT.
package net.minecraft.client.r;

public class aT extends m {
    public aT(g manager) {
        super(manager);
    }
}
