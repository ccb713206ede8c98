// Stand-in for the game's tile-entity renderer net.minecraft.client.F.r.
package net.minecraft.client.F;

public class r extends e {
    private net.minecraft.client.w.E rendererModel;
    private net.minecraft.client.w.az secondRendererModel;
    private net.minecraft.client.w.a7 b8;
}
