// Stand-in for the game's enchanting table screen.
package net.minecraft.client.b;

public class a8 extends net.minecraft.client.I.h {
}
