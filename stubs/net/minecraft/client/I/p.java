// Stand-in for the game's shulker box screen.
package net.minecraft.client.I;

public class p extends h {
}
