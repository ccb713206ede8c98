// Stand-in for the game's mob entity: where it spawned, the biome there and its random id.
package net.minecraft.U;

public class I extends H {
    public net.minecraft.k.l b7;
    public net.minecraft.A.s b9;
    public int b0;

    /** The texture the game draws the mob with. */
    public net.minecraft.ar.p texture;
}
