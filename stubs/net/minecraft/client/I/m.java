// Stand-in for the game's dispenser screen.
package net.minecraft.client.I;

public class m extends h {
}
