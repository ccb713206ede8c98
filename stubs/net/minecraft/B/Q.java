// Stand-in for the game's container click types.
package net.minecraft.B;

public enum Q {
    QUICK_MOVE,
    THROW
}
