// Stand-in for the game's creative inventory screen.
package net.minecraft.client.I;

public class q extends h {
}
