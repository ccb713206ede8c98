// Stand-in for the game's entity renderer net.minecraft.client.r.S.
package net.minecraft.client.r;

public class S extends m {
    public S(g manager) {
        super(manager);
    }
}
