// Stand-in for the game's tile entity class net.minecraft.N.D.
package net.minecraft.N;

public class D {
}
