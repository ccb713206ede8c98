// Stand-in for the game's entity class net.minecraft.z.n.
package net.minecraft.z;

public class n {
}
