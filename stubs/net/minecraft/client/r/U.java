// Stand-in for the game's entity renderer net.minecraft.client.r.U.
package net.minecraft.client.r;

public class U extends m {
    public U(g manager) {
        super(manager);
    }
}
