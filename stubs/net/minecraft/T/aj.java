// Stand-in for the game's entity class net.minecraft.T.aj.
package net.minecraft.T;

public class aj {
}
