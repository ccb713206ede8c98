// Stand-in for the game's anvil screen.
package net.minecraft.client.b;

public class aT extends net.minecraft.client.I.h {
}
