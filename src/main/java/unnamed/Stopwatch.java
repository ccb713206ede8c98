/*
 * Adds up nanoseconds over start/stop pairs while ProfilerState.enabled is set; a startNanos of 0
 * marks a stopped watch. resetOf lets code in the same package clear both fields.
 */
package unnamed;

public class Stopwatch {

    public long startNanos = 0L;
    public long elapsedNanos = 0L;

    public void start() {
        int state = FieldHandle.getState();
        if (state != 0) {
            if (ProfilerState.enabled) {
                return;
            }
        } else if (!ProfilerState.enabled || this.startNanos != 0L) {
            return;
        }
        this.startNanos = System.nanoTime();
    }

    public void stop() {
        int state = FieldHandle.getState();
        if (!ProfilerState.enabled) {
            return;
        }
        if (state == 0 && this.startNanos == 0L) {
            return;
        }
        // Start at 1000 and stop at 1500 adds 500; zeroing startNanos makes a repeated stop a
        // no-op when state is zero.
        this.elapsedNanos += System.nanoTime() - this.startNanos;
        this.startNanos = 0L;
    }

    static void resetOf(Stopwatch stopwatch) {
        stopwatch.reset();
    }

    private void reset() {
        this.startNanos = 0L;
        this.elapsedNanos = 0L;
    }
}
