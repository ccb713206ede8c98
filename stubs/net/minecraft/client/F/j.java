// Stand-in for the game's tile-entity renderer net.minecraft.client.F.j.
package net.minecraft.client.F;

public class j extends e {
    private net.minecraft.client.w.y featureASetting;
}
