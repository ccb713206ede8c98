// Stand-in for the game's crafting table screen.
package net.minecraft.client.I;

public class l extends h {
}
