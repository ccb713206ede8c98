// Stand-in for the game's horse base class.
package net.minecraft.ag;

public class E extends net.minecraft.U.I {
}
