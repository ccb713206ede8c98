// Stand-in for the game's entity class net.minecraft.ag.aK.
package net.minecraft.ag;

public class aK {
}
