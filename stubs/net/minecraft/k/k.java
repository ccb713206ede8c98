// Stand-in for the game's class net.minecraft.k.k: its static check and flag that the client's guards call.
package net.minecraft.k;

public class k {
    public static void b(int[] codes) {
    }

    public static k[] d() {
        return null;
    }
}
