// Stand-in for the game's tile entity class net.minecraft.N.u.
package net.minecraft.N;

public class u {
}
