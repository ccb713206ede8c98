// Stand-in for the game's entity class net.minecraft.ag.J.
package net.minecraft.ag;

public class J {
}
