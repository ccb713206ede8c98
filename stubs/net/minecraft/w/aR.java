// Stand-in for one of the game's item kinds.
package net.minecraft.w;

public class aR extends Item {
}
