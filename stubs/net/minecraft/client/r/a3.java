// Stand-in for the game's entity renderer net.minecraft.client.r.a3.
package net.minecraft.client.r;

public class a3 extends aF {
    public a3(g manager) {
        super(manager);
    }
}
