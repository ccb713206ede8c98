// Stand-in for the game's entity class net.minecraft.T.al.
package net.minecraft.T;

public class al {
}
