// Stand-in for the game's leaves block class net.minecraft.W.cF.
package net.minecraft.W;

public class cF extends net.minecraft.W.a5 {
}
