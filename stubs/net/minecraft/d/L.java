// Stand-in for the game's entity-use actions.
package net.minecraft.d;

public enum L {
    INTERACT,
    ATTACK
}
