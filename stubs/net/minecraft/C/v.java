// Stand-in for the game's packet interface.
package net.minecraft.C;

public interface v<T extends S> {
}
