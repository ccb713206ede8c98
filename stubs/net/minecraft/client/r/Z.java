// Stand-in for the game's entity renderer net.minecraft.client.r.Z.
package net.minecraft.client.r;

public class Z extends m {
    public Z(g manager) {
        super(manager);
    }
}
