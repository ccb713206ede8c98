// Stand-in for the game's entity renderer net.minecraft.client.r.aB.
package net.minecraft.client.r;

public class aB extends m {
    public aB(g manager) {
        super(manager);
    }
}
