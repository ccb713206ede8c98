// Stand-in for the game's entity renderer net.minecraft.client.r.K.
package net.minecraft.client.r;

public class K extends m {
    public K(g manager) {
        super(manager);
    }
}
