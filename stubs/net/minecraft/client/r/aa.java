// Stand-in for the game's entity renderer net.minecraft.client.r.aa.
package net.minecraft.client.r;

public class aa extends m {
    public aa(g manager) {
        super(manager);
    }
}
