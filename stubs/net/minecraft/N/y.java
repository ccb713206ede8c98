// Stand-in for the game's tile entity class net.minecraft.N.y.
package net.minecraft.N;

public class y {
}
