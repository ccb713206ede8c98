// Stand-in for the game's beacon screen.
package net.minecraft.client.I;

public class i extends h {
}
