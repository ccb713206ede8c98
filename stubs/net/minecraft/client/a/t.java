// Stand-in for the game's GL state manager: matrix calls do nothing.
package net.minecraft.client.a;

public class t {
    public static void c(float x, float y, float z) {
    }

    public static void r() {
    }

    public static void d() {
    }
}
