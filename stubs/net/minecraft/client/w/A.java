// Stand-in for the game's model net.minecraft.client.w.A.
package net.minecraft.client.w;

public class A extends z {
}
