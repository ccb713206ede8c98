// Stand-in for the game's mule.
package net.minecraft.ag;

public class I extends E {
}
