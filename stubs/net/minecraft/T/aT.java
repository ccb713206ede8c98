// Stand-in for the game's entity class net.minecraft.T.aT.
package net.minecraft.T;

public class aT {
}
