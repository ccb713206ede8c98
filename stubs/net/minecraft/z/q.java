// Stand-in for the game's entity class net.minecraft.z.q.
package net.minecraft.z;

public class q {
}
