// Stand-in for the game's blend destination factors.
package net.minecraft.client.a;

public enum j {
    ZERO,
    ONE_MINUS_SRC_ALPHA
}
