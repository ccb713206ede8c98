// Stand-in for the game's entity class net.minecraft.T.au.
package net.minecraft.T;

public class au {
}
