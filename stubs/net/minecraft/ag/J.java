// Stand-in for the game's horse.
package net.minecraft.ag;

public class J extends E {
}
