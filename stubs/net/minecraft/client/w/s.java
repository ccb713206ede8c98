// Stand-in for the game's model net.minecraft.client.w.s.
package net.minecraft.client.w;

public class s extends U {
}
