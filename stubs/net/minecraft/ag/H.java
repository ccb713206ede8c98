// Stand-in for the game's entity class net.minecraft.ag.H.
package net.minecraft.ag;

public class H {
}
