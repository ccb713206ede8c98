// Stand-in for the game's entity class net.minecraft.T.aE.
package net.minecraft.T;

public class aE {
}
