// Stand-in for the game's entity renderer net.minecraft.client.r.aA.
package net.minecraft.client.r;

public class aA extends m {
    public aA(g manager) {
        super(manager);
    }
}
