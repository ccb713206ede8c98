// Stand-in for the game's model net.minecraft.client.w.V.
package net.minecraft.client.w;

public class V extends U {
}
