// Stand-in for the game's dirt variants.
package net.minecraft.W;

public enum M {
    PODZOL;
}
