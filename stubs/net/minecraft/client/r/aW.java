// Stand-in for the game's entity renderer net.minecraft.client.r.aW.
package net.minecraft.client.r;

public class aW extends m {
    public aW(g manager) {
        super(manager);
    }
}
