// Stand-in for the game's entity class net.minecraft.T.aF.
package net.minecraft.T;

public class aF {
}
