// Stand-in for the game's world as the client sees it.
package net.minecraft.client.E;

public class j extends net.minecraft.ah.x {
}
