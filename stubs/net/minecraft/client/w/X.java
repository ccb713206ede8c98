// Stand-in for the game's model net.minecraft.client.w.X.
package net.minecraft.client.w;

public class X extends U {
}
