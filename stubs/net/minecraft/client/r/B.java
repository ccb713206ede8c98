// Stand-in for the game's entity renderer net.minecraft.client.r.B.
package net.minecraft.client.r;

public class B extends r {
    public B(g manager) {
        super(manager);
    }
}
