// Stand-in for the game's world type.
package net.minecraft.ah;

public class I {
}
