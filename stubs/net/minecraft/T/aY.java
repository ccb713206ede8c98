// Stand-in for the game's entity class net.minecraft.T.aY.
package net.minecraft.T;

public class aY {
}
