// Stand-in for the game's inventory screen.
package net.minecraft.client.I;

public class r extends h {
}
