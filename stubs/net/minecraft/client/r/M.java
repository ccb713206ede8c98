// Stand-in for the game's entity renderer net.minecraft.client.r.M.
package net.minecraft.client.r;

public class M extends m {
    public M(g manager) {
        super(manager);
    }
}
