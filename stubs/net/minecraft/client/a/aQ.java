// Stand-in for the game's blend source factors.
package net.minecraft.client.a;

public enum aQ {
    ONE,
    SRC_ALPHA
}
