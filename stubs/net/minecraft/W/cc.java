// Stand-in for the game's leaves block class net.minecraft.W.cc.
package net.minecraft.W;

public class cc extends net.minecraft.W.a5 {
    public static final Object D = new Object();
}
