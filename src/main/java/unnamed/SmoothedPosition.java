/*
 * Eases a stored position toward each requested target, at a rate set by the milliseconds since
 * the previous step.
 */
package unnamed;

public class SmoothedPosition {
    private net.minecraft.k.r current = null;
    private long lastUpdateTime = System.currentTimeMillis();

    public net.minecraft.k.r smoothTo(double targetX, double targetY, double targetZ) {
        // The first call takes the target directly and leaves lastUpdateTime alone, so the next
        // step measures time from construction.
        if (this.current == null) {
            this.current = new net.minecraft.k.r(targetX, targetY, targetZ);
            return this.current;
        }

        long now = System.currentTimeMillis();
        long deltaTime = now - lastUpdateTime;
        if (deltaTime == 0) {
            return current;
        }
        lastUpdateTime = now;

        // Moves only when some axis differs by 0.004 or more, pairing d with X, e with Y and c
        // with Z; otherwise lastUpdateTime still advances.
        if (!(Math.abs(targetX - current.d) < 0.004)
                || !(Math.abs(targetY - current.e) < 0.004)
                || !(Math.abs(targetZ - current.c) < 0.004)) {

            // deltaTime * 0.001 with bounds 0 and 1, so 250 ms covers a quarter of the remaining
            // gap.
            double factor = Logger2.clamp((double) deltaTime * 0.001, 0.0, 1.0);

            double dx = targetX - current.d;
            double dy = targetY - current.e;
            double dz = targetZ - current.c;

            double newX = current.d + dx * factor;
            double newY = current.e + dy * factor;
            double newZ = current.c + dz * factor;

            current = new net.minecraft.k.r(newX, newY, newZ);
        }

        return current;
    }
}
