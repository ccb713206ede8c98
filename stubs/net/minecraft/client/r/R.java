// Stand-in for the game's entity renderer net.minecraft.client.r.R.
package net.minecraft.client.r;

public class R extends m {
    public R(g manager) {
        super(manager);
    }
}
