// Stand-in for the game's entity renderer net.minecraft.client.r.ak.
package net.minecraft.client.r;

public class ak extends m {
    public ak(g manager) {
        super(manager);
    }
}
