// Stand-in for the game's entity renderer net.minecraft.client.r.a7.
package net.minecraft.client.r;

public class a7 extends m {
    public a7(g manager) {
        super(manager);
    }
}
