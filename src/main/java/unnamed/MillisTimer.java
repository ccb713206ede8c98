/*
 * Measures wall-clock milliseconds since construction or the last reset, and compares that span
 * against a threshold.
 */
package unnamed;

public class MillisTimer {

    /**
     * Set when the object is created, so timing starts then.
     */
    private long startTime = this.now();

    public long getElapsed() {
        return this.now() - this.startTime;
    }

    public boolean hasElapsed(double milliseconds) {
        net.minecraft.k.k[] contexts = ChatNotifier.getContexts();
        double elapsed = this.now() - this.startTime;
        int cmp = elapsed > milliseconds ? 1 : (elapsed == milliseconds ? 0 : -1);
        if (contexts == null) {
            // When contexts is null, only strictly more time counts; 500 ms elapsed against 500
            // gives false.
            cmp = cmp > 0 ? 1 : 0;
        }
        return (cmp & 1) != 0;
    }

    public void reset() {
        this.startTime = this.now();
    }

    private long now() {
        return System.currentTimeMillis();
    }
}
