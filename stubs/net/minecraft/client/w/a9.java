// Stand-in for the game's model net.minecraft.client.w.a9.
package net.minecraft.client.w;

public class a9 extends j {
}
