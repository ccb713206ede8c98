// Stand-in for the game's tile-entity renderer net.minecraft.client.F.i.
package net.minecraft.client.F;

public class i extends e {
    private net.minecraft.client.w.z featureBSetting;
}
