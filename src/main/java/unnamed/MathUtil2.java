package unnamed;

import java.math.BigDecimal;
import java.util.Random;

public class MathUtil2 {
	private static final Random random = new Random();

	/**
	 * Generates a random integer within a specified range.
	 * @param min The minimum value for the random integer.
	 * @param max The maximum value for the random integer.
	 * @return A random integer between the specified range.
	 */
	public static int randomInt(int min, int max) {
	    // Before the cast the value lies in (min, max]; with 1 and 3, 3 appears only when
	    // nextDouble returns exactly 0.
	    return (int) (max + (min - max) * random.nextDouble());
	}

	/**
	 * Performs linear interpolation between two values.
	 * @param start The starting value.
	 * @param end The ending value.
	 * @param progress The progress between 0 and 1.
	 * @return The interpolated value.
	 */
	public static float lerp(float start, float end, float progress){
		return start + progress * (end - start);
	}

	/**
	 * Clamps a value between a minimum and maximum range.
	 * @param value The value to be clamped.
	 * @param min The minimum value of the range.
	 * @param max The maximum value of the range.
	 * @return The clamped value.
	 */
	public static float clamp(float value, float min, float max) {
		// If min exceeds max, the second test wins and max is returned.
		if (value <= min) value = min;
		if (value >= max) value = max;
		return value;
	}

	/**
	 * Converts a float to BigDecimal with the specified scale.
	 * @param value The float value to convert.
	 * @param scale The scale of the BigDecimal.
	 * @return The BigDecimal representation of the float value.
	 */
	public static BigDecimal toBigDecimal(float value, int scale) {
		// Float.toString keeps 0.1f as 0.1 rather than its full binary expansion; HALF_UP turns
		// 2.5 at scale 0 into 3.
		return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Generates a random integer between -offset and max, both inclusive.
	 * @param max The maximum value.
	 * @param offset The negated minimum value.
	 * @return A random integer in that range.
	 */
	public static int randomIntInclusive(int max, int offset) {
		// With max 5 and offset 2 the span is 8, giving -2 through 5; large values can overflow
		// int.
		return -offset + (int) (Math.random() * (max - -offset + 1));
	}
}
