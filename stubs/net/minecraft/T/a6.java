// Stand-in for the game's entity class net.minecraft.T.a6.
package net.minecraft.T;

public class a6 {
}
