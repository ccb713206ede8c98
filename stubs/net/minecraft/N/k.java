// Stand-in for the game's tile entity class net.minecraft.N.k.
package net.minecraft.N;

public class k {
}
