/*
 * Provides three static easing helpers that move a current value toward a target by a bounded
 * step, so callers call them repeatedly and feed each result back in as the new current value. All
 * three read the shared static overrides array. While it is null they take the clamping branches
 * described below. Once it is non-null they take other branches, and lerpClamped is what sets it.
 * The static block's check runs while the field is still null, so loading the class leaves it
 * null.
 */
package unnamed;

public class MathUtil {
    /**
     * Only whether this is null is ever read, never its contents, so it acts as a shared mode
     * switch for all three methods.
     */
    private static int[] overrides;

    static {
        if (getOverrides() != null) {
            MathUtil.setOverrides(new int[4]);
        }
    }

    public static float clampDelta(float current, float target, float minStep) {
        int[] overrides = MathUtil.getOverrides();
        // The step is 15 times the gap divided by N.aI(), with the divisor floored at 5; e.g.
        // current 0, target 10 and a divisor of 30 give a step of 5.
        float step = 15.0f * ((target - current) / Math.max(net.minecraft.client.N.aI(), 5.0f));
        int sign = step > 0.0f ? 1 : (step == 0.0f ? 0 : -1);
        if (overrides == null) {
            if (sign > 0) {
                // Moving up: at least minStep, but never past the target
                step = Math.min(target - current, Math.max(minStep, step));
                // With minStep 1 that step of 5 stays 5 and the result is 5; with a divisor of 5
                // the raw step of 30 is capped at the gap of 10, so the result lands exactly on
                // 10.
                return current + step;
            }
            // Recomputed from the same step, so it matches the first sign; a zero step falls
            // through and returns current unchanged.
            sign = step < 0.0f ? -1 : (step == 0.0f ? 0 : 1);
        }
        if (sign < 0) {
            // Moving down: at least minStep, but never past the target
            step = Math.max(target - current, Math.min(-minStep, step));
        }
        return current + step;
    }

    /**
     * Moves current by factor times the distance to target, with factor clamped to [0, 1] while
     * overrides is null. It adds when target is greater and subtracts otherwise; e.g. target 10,
     * current 4 and factor 0.5 give a step of 3 and a result of 7.
     */
    public static double lerpClamped(double target, double current, double factor) {
        int[] overrides = MathUtil.getOverrides();
        int direction = target > current ? 1 : (target == current ? 0 : -1);
        if (overrides == null) {
            // Collapses to 1 for upward and 0 for everything else, so a target equal to current
            // takes the subtracting branch.
            direction = direction > 0 ? 1 : 0;
        }
        int factorSign = factor < 0.0 ? -1 : (factor == 0.0 ? 0 : 1);
        if (overrides == null) {
            if (factorSign < 0) {
                factor = 0.0;
            } else if (factor > 1.0) {
                factor = 1.0;
            }
        } else if (factorSign > 0) {
            factor = 1.0;
        }
        double step = (Math.max(target, current) - Math.min(target, current)) * factor;
        int comparison = step < 0.1 ? -1 : (step == 0.1 ? 0 : 1);
        if (overrides == null) {
            // Steps of 0.1 or less are raised to 0.1
            if (comparison <= 0) {
                step = 0.1;
            }
            comparison = direction;
        }
        if (comparison != 0) {
            current += step;
            if (overrides != null) {
                current -= step;
            }
        } else {
            current -= step;
        }
        double result = current;
        // A non-null result from net.minecraft.k.k.d() makes overrides non-null, which moves later
        // calls of all three methods onto their non-null branches.
        if (net.minecraft.k.k.d() != null) {
            MathUtil.setOverrides(new int[2]);
        }
        return result;
    }

    public static void setOverrides(int[] overrides) {
        MathUtil.overrides = overrides;
    }

    /**
     * Moves current toward target by max(speed * elapsed / 16, 0.5) without overshooting, e.g.
     * target 0, current 10, elapsed 32 and speed 2 give a step of 4 and a result of 6. While
     * overrides is non-null it returns target in every case.
     */
    public static float smoothStep(float target, float current, long elapsed, double speed) {
        int[] overrides = MathUtil.getOverrides();
        float delta = current - target;
        int comparison = elapsed < 1L ? -1 : (elapsed == 1L ? 0 : 1);
        if (overrides == null) {
            if (comparison < 0) {
                // Elapsed below 1 is raised to 1 so the step stays positive.
                elapsed = 1L;
            }
            comparison = elapsed < 1000L ? -1 : (elapsed == 1000L ? 0 : 1);
            // Implausibly long intervals fall back to a single 16 ms frame
            if (comparison > 0) {
                elapsed = 16L;
            }
            double distance = delta;
            comparison = distance > speed ? 1 : (distance == speed ? 0 : -1);
            if (comparison > 0) {
                current = (float) (current - Math.max(speed * elapsed / 16.0, 0.5));
                if (current < target) {
                    current = target;
                }
                return current;
            }
            distance = delta;
            double lowerBound = -speed;
            comparison = distance < lowerBound ? -1 : (distance == lowerBound ? 0 : 1);
        }
        if (comparison < 0) {
            current = (float) (current + Math.max(speed * elapsed / 16.0, 0.5));
            if (overrides == null) {
                if (current > target) {
                    current = target;
                }
                return current;
            }
        }
        // Reached with overrides null when the gap is within speed either way, so a small gap
        // closes in one call.
        return target;
    }

    public static int[] getOverrides() {
        return overrides;
    }
}
