// Stand-in for the game's entity renderer net.minecraft.client.r.G.
package net.minecraft.client.r;

public class G extends m {
    public G(g manager) {
        super(manager);
    }
}
