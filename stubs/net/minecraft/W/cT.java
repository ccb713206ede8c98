// Stand-in for the game's block class net.minecraft.W.cT.
package net.minecraft.W;

public class cT extends net.minecraft.W.a5 {
}
