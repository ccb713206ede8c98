// Stand-in for the game's entity class net.minecraft.ag.P.
package net.minecraft.ag;

public class P {
}
