// Stand-in for the game's entity class net.minecraft.h.c.
package net.minecraft.h;

public class c {
}
