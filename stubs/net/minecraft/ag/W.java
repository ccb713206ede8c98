// Stand-in for the game's entity class net.minecraft.ag.W.
package net.minecraft.ag;

public class W {
}
