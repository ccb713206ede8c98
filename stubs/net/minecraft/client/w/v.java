// Stand-in for the game's model net.minecraft.client.w.v.
package net.minecraft.client.w;

public class v extends U {
}
