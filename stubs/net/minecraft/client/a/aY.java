// Stand-in for the game's item lighting helper: calls do nothing.
package net.minecraft.client.a;

public class aY {
    public static void a() {
    }

    public static void b() {
    }
}
