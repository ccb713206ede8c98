// Stand-in for the game's class net.minecraft.client.r.F: its static guard flags, at the values of the normal path.
package net.minecraft.client.r;

public class F {
    public static boolean d_3() {
        return false;
    }

    public static boolean a_5() {
        return true;
    }

    public static void b(boolean flag) {
    }
}
