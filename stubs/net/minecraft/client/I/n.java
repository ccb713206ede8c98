// Stand-in for the game's furnace screen.
package net.minecraft.client.I;

public class n extends h {
}
