// Stand-in for the game's post-processing shader: the shader file it was loaded from.
package net.minecraft.client;

public class ShaderGroup {
    public final net.minecraft.ar.p location;

    public ShaderGroup(net.minecraft.ar.p location) {
        this.location = location;
    }

    public void e() {
    }
}
