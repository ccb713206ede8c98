// Stand-in for the game's GL helper: calls do nothing.
package net.minecraft.client.a;

public class r {
    public static void b(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }
}
