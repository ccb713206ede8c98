// Stand-in for the game's entity class net.minecraft.J.o.
package net.minecraft.J;

public class o {
}
