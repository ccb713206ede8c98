// Stand-in for the game's vertex buffer class net.minecraft.client.y.a.
package net.minecraft.client.y;

public class a {
}
