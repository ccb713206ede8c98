// Stand-in for the game's model net.minecraft.client.w.Z.
package net.minecraft.client.w;

public class Z extends U {
}
