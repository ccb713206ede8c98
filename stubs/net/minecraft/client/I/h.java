// Stand-in for the game's container screen base class.
package net.minecraft.client.I;

public class h extends net.minecraft.client.b.B {
}
