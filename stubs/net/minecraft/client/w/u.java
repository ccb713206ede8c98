// Stand-in for the game's model net.minecraft.client.w.u.
package net.minecraft.client.w;

public class u extends U {
}
