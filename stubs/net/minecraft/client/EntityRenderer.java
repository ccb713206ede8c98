// Stand-in for the game's world renderer: the camera set-up does nothing; the post-processing shader in use is kept.
package net.minecraft.client;

public class EntityRenderer {
    public ShaderGroup u;

    public void a(float partialTicks, int pass) {
    }

    public boolean j() {
        return this.u != null;
    }

    public void a(net.minecraft.ar.p location) {
        this.u = new ShaderGroup(location);
    }
}
