// Stand-in for the game's entity renderer net.minecraft.client.r.X.
package net.minecraft.client.r;

public class X extends m {
    public X(g manager) {
        super(manager);
    }
}
