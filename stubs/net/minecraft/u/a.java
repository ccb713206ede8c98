// Stand-in for the game's biome registry: the biomes that the client compares against.
package net.minecraft.u;

import net.minecraft.A.s;

public class a {
    public static final s a = new s("a");
    public static final s N = new s("N");
}
