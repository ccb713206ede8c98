// Stand-in for the game's entity class net.minecraft.ag.N.
package net.minecraft.ag;

public class N {
}
