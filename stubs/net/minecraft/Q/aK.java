// Stand-in for the game's packet from the server that sets the player's position.
package net.minecraft.Q;

public class aK implements net.minecraft.C.v<net.minecraft.C.S> {
}
