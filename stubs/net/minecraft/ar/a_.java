// Stand-in for the game's render layers.
package net.minecraft.ar;

public enum a_ {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT;
}
