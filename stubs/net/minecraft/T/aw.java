// Stand-in for the game's entity class net.minecraft.T.aw.
package net.minecraft.T;

public class aw extends net.minecraft.U.D {
}
