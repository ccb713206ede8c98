// Stand-in for the game's entity renderer net.minecraft.client.r.aN.
package net.minecraft.client.r;

public class aN extends m {
    public aN(g manager) {
        super(manager);
    }
}
