// Stand-in for the game's entity class net.minecraft.T.ax.
package net.minecraft.T;

public class ax {
}
