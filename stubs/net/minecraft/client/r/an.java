// Stand-in for the game's entity renderer net.minecraft.client.r.an.
package net.minecraft.client.r;

public class an extends m {
    public an(g manager) {
        super(manager);
    }
}
