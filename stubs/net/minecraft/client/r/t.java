// Stand-in for the game's entity renderer net.minecraft.client.r.t.
package net.minecraft.client.r;

public class t extends m {
    private net.minecraft.client.w.G livingRendererModel;
    private net.minecraft.client.w.G handModel;

    public t(g manager) {
        super(manager);
    }
}
