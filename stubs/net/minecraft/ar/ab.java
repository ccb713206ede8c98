// Stand-in for the game's hands.
package net.minecraft.ar;

public enum ab {
    MAIN_HAND,
    OFF_HAND
}
