// Stand-in for the game's entity class net.minecraft.ag.G.
package net.minecraft.ag;

public class G {
}
