// Stand-in for the game's entity class net.minecraft.T.av.
package net.minecraft.T;

public class av {
}
