// Stand-in for the game's entity renderer net.minecraft.client.r.Y.
package net.minecraft.client.r;

public class Y extends m {
    public Y(g manager) {
        super(manager);
    }
}
