// Stand-in for the game's entity renderer net.minecraft.client.r.ab.
package net.minecraft.client.r;

public class ab<T> extends m {
    public ab(g manager) {
        super(manager);
    }
}
