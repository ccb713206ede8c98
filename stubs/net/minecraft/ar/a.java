// Stand-in for the game's particle types.
package net.minecraft.ar;

public enum a {
    SNOWBALL
}
