// Stand-in for the game's brewing stand screen.
package net.minecraft.client.I;

public class j extends h {
}
