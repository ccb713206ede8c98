// Stand-in for the game's entity class net.minecraft.ag.M.
package net.minecraft.ag;

public class M {
}
