// Stand-in for the game's packet handler interface.
package net.minecraft.C;

public interface S {
}
