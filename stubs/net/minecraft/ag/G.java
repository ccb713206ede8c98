// Stand-in for the game's donkey.
package net.minecraft.ag;

public class G extends E {
}
