// Stand-in for the game's item: an item breaks any block at speed 1.
package net.minecraft.w;

public class Item {
    public float a(ao stack, net.minecraft.Z.f state) {
        return 1.0F;
    }

    /** The light it gives when held. */
    public int light;
}
