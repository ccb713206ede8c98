// Stand-in for the game's tile entity class net.minecraft.N.n.
package net.minecraft.N;

public class n {
}
