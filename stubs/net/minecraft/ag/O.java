// Stand-in for the game's entity class net.minecraft.ag.O.
package net.minecraft.ag;

public class O {
}
