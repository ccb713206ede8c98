// Stand-in for the game's entity renderer net.minecraft.client.r.al.
package net.minecraft.client.r;

public class al extends m {
    public al(g manager) {
        super(manager);
    }
}
