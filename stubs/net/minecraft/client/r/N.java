// Stand-in for the game's entity renderer net.minecraft.client.r.N.
package net.minecraft.client.r;

public class N extends m {
    public N(g manager) {
        super(manager);
    }
}
