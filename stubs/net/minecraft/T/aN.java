// Stand-in for the game's entity class net.minecraft.T.aN.
package net.minecraft.T;

public class aN {
}
