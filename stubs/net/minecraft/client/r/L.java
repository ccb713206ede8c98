// Stand-in for the game's entity renderer net.minecraft.client.r.L.
package net.minecraft.client.r;

public class L extends m {
    public L(g manager) {
        super(manager);
    }
}
