// Stand-in for the game's entity class net.minecraft.T.aO.
package net.minecraft.T;

public class aO {
}
