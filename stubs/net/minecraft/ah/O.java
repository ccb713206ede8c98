// Stand-in for the game's fixed foliage colours.
package net.minecraft.ah;

public class O {
    public static int pine = 0x619961;

    public static int b() {
        return pine;
    }
}
