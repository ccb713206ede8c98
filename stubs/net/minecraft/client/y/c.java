// Stand-in for the game's vertex element types.
package net.minecraft.client.y;

public enum c {
}
