/*
 * Float angle conversions, a tolerance comparison, and small integer helpers for arrays and powers
 * of two.
 */
package unnamed;

public class MathUtils {

    public static float toRadians(float degrees) {
        return degrees / 180.0f * 3.1415927f;
    }

    public static float toDegrees(float radians) {
        return radians * 180.0f / 3.1415927f;
    }

    /**
     * Inclusive: a difference exactly equal to epsilon counts as equal.
     */
    public static boolean approxEquals(float x, float y, float epsilon) {
        return Math.abs(x - y) <= epsilon;
    }

    public static int nearestPowerOfTwoHalf(int number) {
        int powerOfTwo = net.minecraft.k.t.c(number);
        if (number == powerOfTwo) {
            return powerOfTwo;
        }
        // 0x67 ^ 0x65 is 2, so a result from t.c that differs from number is halved.
        return powerOfTwo / (0x67 ^ 0x65);
    }

    public static int sum(int[] array) {
        if (array.length > 0) {
            // Starts at 0 (0x2E ^ 0x2E); the total wraps silently on int overflow.
            int sum = 0x2E ^ 0x2E;
            for (int i = 0; i < array.length; ++i) {
                sum += array[i];
            }
            return sum;
        }
        return 0;
    }

    public static int average(int[] array) {
        if (array.length > 0) {
            // Integer division truncates toward zero: {1, 2} gives 1 and {-1, -2} gives -1. An
            // empty array returns 0 instead of dividing by zero.
            return sum(array) / array.length;
        }
        return 0;
    }


}
