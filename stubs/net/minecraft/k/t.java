// Stand-in for the game's math helper.
package net.minecraft.k;

public class t {
    public static int i(double value) {
        return (int) Math.floor(value);
    }

    public static float a(float value) {
        return Math.abs(value);
    }
}
