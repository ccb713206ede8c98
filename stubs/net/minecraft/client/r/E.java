// Stand-in for the game's entity renderer net.minecraft.client.r.E.
package net.minecraft.client.r;

public class E extends m {
    public E(g manager) {
        super(manager);
    }
}
