// Stand-in for the game's entity class net.minecraft.U.G.
package net.minecraft.U;

public class G {
}
