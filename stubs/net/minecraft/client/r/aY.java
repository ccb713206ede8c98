// Stand-in for the game's entity renderer net.minecraft.client.r.aY.
package net.minecraft.client.r;

public class aY extends m {
    public aY(g manager) {
        super(manager);
    }
}
