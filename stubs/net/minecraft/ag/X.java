// Stand-in for the game's entity class net.minecraft.ag.X.
package net.minecraft.ag;

public class X {
}
