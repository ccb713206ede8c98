// Stand-in for the game's entity class net.minecraft.ag.Q.
package net.minecraft.ag;

public class Q {
}
