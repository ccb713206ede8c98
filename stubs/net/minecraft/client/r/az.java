// Stand-in for the game's entity renderer net.minecraft.client.r.az.
package net.minecraft.client.r;

public class az extends m {
    public az(g manager) {
        super(manager);
    }
}
