// Stand-in for the game's entity renderer net.minecraft.client.r.au.
package net.minecraft.client.r;

public class au extends m {
    public au(g manager) {
        super(manager);
    }
}
