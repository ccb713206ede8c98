// Stand-in for the game's entity renderer net.minecraft.client.r.ap.
package net.minecraft.client.r;

public class ap extends m {
    public ap(g manager) {
        super(manager);
    }
}
