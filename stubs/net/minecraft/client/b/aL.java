// Stand-in for the game's hopper screen.
package net.minecraft.client.b;

public class aL extends net.minecraft.client.I.h {
}
