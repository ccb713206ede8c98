// Stand-in for the game's entity class net.minecraft.T.ac.
package net.minecraft.T;

public class ac {
}
