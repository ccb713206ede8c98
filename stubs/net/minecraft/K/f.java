// Stand-in for the game's potion type.
package net.minecraft.K;

public class f {
}
