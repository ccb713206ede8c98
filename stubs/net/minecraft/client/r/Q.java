// Stand-in for the game's entity renderer net.minecraft.client.r.Q.
package net.minecraft.client.r;

public class Q extends m {
    public Q(g manager) {
        super(manager);
    }
}
