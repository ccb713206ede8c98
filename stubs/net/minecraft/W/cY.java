// Stand-in for the game's block class net.minecraft.W.cY.
package net.minecraft.W;

public class cY extends net.minecraft.W.a5 {
}
