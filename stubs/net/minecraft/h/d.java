// Stand-in for the game's entity class net.minecraft.h.d.
package net.minecraft.h;

public class d {
}
