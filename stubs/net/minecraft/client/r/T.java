// Stand-in for the game's entity renderer net.minecraft.client.r.T.
package net.minecraft.client.r;

public class T extends m {
    public T(g manager) {
        super(manager);
    }
}
