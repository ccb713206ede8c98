// Stand-in for the game's entity renderer net.minecraft.client.r.r.
package net.minecraft.client.r;

public class r extends m {
    private net.minecraft.client.w.j rendererModelField;

    public r(g manager) {
        super(manager);
    }
}
