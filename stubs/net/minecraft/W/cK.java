// Stand-in for the game's dirt block class net.minecraft.W.cK.
package net.minecraft.W;

public class cK extends net.minecraft.W.a5 {
    public static final Object A = new Object();
}
