// Stand-in for the game's entity class net.minecraft.T.aM.
package net.minecraft.T;

public class aM {
}
