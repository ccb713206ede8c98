// Stand-in for the game's result of a use or interaction.
package net.minecraft.ar;

public enum b {
    SUCCESS, PASS, FAIL
}
