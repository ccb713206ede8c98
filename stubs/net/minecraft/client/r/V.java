// Stand-in for the game's entity renderer net.minecraft.client.r.V.
package net.minecraft.client.r;

public class V extends m {
    public V(g manager) {
        super(manager);
    }
}
