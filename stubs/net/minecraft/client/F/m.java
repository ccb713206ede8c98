// Stand-in for the game's tile-entity renderer net.minecraft.client.F.m.
package net.minecraft.client.F;

public class m extends e {
    private net.minecraft.client.w.z mobRendererModel;
}
