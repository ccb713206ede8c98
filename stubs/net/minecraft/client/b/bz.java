// Stand-in for the game's class net.minecraft.client.b.bz.
package net.minecraft.client.b;

public class bz {
}
