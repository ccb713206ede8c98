// Stand-in for the game's entity renderer net.minecraft.client.r.ac.
package net.minecraft.client.r;

public class ac extends aF {
    public ac(g manager) {
        super(manager);
    }
}
