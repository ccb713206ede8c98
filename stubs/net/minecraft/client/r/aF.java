// Stand-in for the game's entity renderer net.minecraft.client.r.aF.
package net.minecraft.client.r;

public class aF<T> extends m {
    private net.minecraft.client.w.R RENDERER_MODEL;

    public aF(g manager) {
        super(manager);
    }
}
