// Stand-in for the game's leaves block class net.minecraft.W.c3.
package net.minecraft.W;

public class c3 extends net.minecraft.W.a5 {
    public static final Object D = new Object();
}
