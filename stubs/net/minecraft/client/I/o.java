// Stand-in for the game's horse inventory screen.
package net.minecraft.client.I;

public class o extends h {
}
