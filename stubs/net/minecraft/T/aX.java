// Stand-in for the game's entity class net.minecraft.T.aX.
package net.minecraft.T;

public class aX {
}
