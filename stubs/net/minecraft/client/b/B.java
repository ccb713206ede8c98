// Stand-in for the game's screen base class.
package net.minecraft.client.b;

public class B {
}
