// Stand-in for the game's entity class net.minecraft.z.i.
package net.minecraft.z;

public class i {
}
