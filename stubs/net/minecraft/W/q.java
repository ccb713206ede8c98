// Stand-in for the game's chest kinds.
package net.minecraft.W;

public enum q {
    BASIC, TRAP
}
