// Stand-in for the game's entity class net.minecraft.J.n.
package net.minecraft.J;

public class n {
}
