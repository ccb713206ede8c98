// Stand-in for the game's entity class net.minecraft.T.a4.
package net.minecraft.T;

public class a4 {
}
