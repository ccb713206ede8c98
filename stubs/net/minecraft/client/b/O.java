// Stand-in for the game's death screen.
package net.minecraft.client.b;

public class O extends B {
}
