// Stand-in for the game's block class net.minecraft.W.c6.
package net.minecraft.W;

public class c6 extends net.minecraft.W.a5 {
}
