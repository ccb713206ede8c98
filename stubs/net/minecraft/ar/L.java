// Stand-in for the game's facing: the six sides of a block.
package net.minecraft.ar;

public enum L {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;
}
