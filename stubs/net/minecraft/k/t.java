// Stand-in for the game's math helper.
package net.minecraft.k;

public class t {
    public static float c(float degrees) {
        degrees %= 360.0F;
        if (degrees >= 180.0F) {
            degrees -= 360.0F;
        }
        if (degrees < -180.0F) {
            degrees += 360.0F;
        }
        return degrees;
    }

    public static int i(double value) {
        return (int) Math.floor(value);
    }

    public static float a(float value) {
        return Math.abs(value);
    }

    public static int c(int value) {
        int power = 1;
        while (power < value) {
            power <<= 1;
        }
        return power;
    }

    public static float b(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float d(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * Exact here; the game's sine and cosine read a lookup table, so their values differ slightly.
     */
    public static float e(float radians) {
        return (float) Math.sin(radians);
    }

    public static float b(float radians) {
        return (float) Math.cos(radians);
    }

    public static int g(float value) {
        return (int) Math.ceil(value);
    }

    public static int f(double value) {
        return (int) Math.ceil(value);
    }
}
