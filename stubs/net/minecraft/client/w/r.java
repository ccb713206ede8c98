// Stand-in for the game's class net.minecraft.client.w.r.
package net.minecraft.client.w;

public class r {
}
