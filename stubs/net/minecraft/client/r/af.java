// Stand-in for the game's entity renderer net.minecraft.client.r.af.
package net.minecraft.client.r;

public class af extends m {
    public af(g manager) {
        super(manager);
    }
}
