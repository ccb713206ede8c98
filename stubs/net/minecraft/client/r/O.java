// Stand-in for the game's entity renderer net.minecraft.client.r.O.
package net.minecraft.client.r;

public class O extends m {
    public O(g manager) {
        super(manager);
    }
}
