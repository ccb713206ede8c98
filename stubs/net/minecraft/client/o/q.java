// Stand-in for the game's network handler of the client.
package net.minecraft.client.o;

public class q {
}
