// Stand-in for the game's entity renderer net.minecraft.client.r.ae.
package net.minecraft.client.r;

public class ae extends m {
    public ae(g manager) {
        super(manager);
    }
}
