// Stand-in for the game's entity renderer net.minecraft.client.r.aL.
package net.minecraft.client.r;

public class aL extends m {
    public aL(g manager) {
        super(manager);
    }
}
