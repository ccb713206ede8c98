// Stand-in for the game's entity class net.minecraft.ag.T.
package net.minecraft.ag;

public class T {
}
