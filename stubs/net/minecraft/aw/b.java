// Stand-in for the game's save handler.
package net.minecraft.aw;

public class b {
}
