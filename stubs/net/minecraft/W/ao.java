// Stand-in for one of the game's block kinds.
package net.minecraft.W;

public class ao extends a5 {
}
