/*
 * Returns a uniform float in [min, max), or min whenever max is not above min.
 */
package unnamed;

public class RandomRange {
    public static float randomInRange(float min, float max) {
        if (min == max) {
            return min;
        }
        if ((max - min) <= 0) {
            return min;
        }
        return (float) (min + (max -  min) * Math.random());
    }
}
