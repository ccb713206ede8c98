/*
 * Subclass of y that, on each call to g, moves the day time into a fixed window when Logger2 asks
 * for always-day or always-night, and runs one ChunkScanner pass when Logger2.pendingChunkScan is
 * set. Its A override first zeroes a set of g_2 values and sends three n objects through level
 * when Logger2 reports weather as disabled.
 */
package unnamed;

public class NightSkipPlayer extends net.minecraft.ah.y {
    public NightSkipPlayer(net.minecraft.R.b level, net.minecraft.aw.b saveHandler, net.minecraft.aw.A worldInfo,
            int dimension, net.minecraft.aq.e profiler) {
        super(level, saveHandler, worldInfo, dimension, profiler);
        // Keeps its own reference to the level passed in, for use by resetSleepState.
        this.level = level;
    }
    private final net.minecraft.R.b level;

    @Override
    public void g() {
        super.g();
        if (!Logger2.isTimeControlDisabled()) {
            advanceTimeToMorning();
        }

        if (Logger2.pendingChunkScan) {
            // The flag is cleared before the scan starts, so each request leads to one scan.
            Logger2.pendingChunkScan = false;
            ChunkScanner.scanChunks(Logger2.getScanRange(), this);
        }
    }

    private void advanceTimeToMorning() {
        // Time is only changed when g_2.I().e() returns 1.
        if (g_2.I().e() != 1) {
            return;
        }

        long dayTime = z();
        // Position within a 24000-tick cycle. For example, dayTime 60000 gives 12000, which is
        // past 11000 in always-day mode, so 48000 + 24001 = 72001 is passed to a, position 1 of
        // the next cycle.
        long dayCycleTime = dayTime % (long) 24000;

        // keep the time of day inside the configured day or night window
        if (Logger2.isAlwaysDay()) {
            if (dayCycleTime <= (long) 1000) {
                a(dayTime - dayCycleTime + (long) 1001);
            }
            if (dayCycleTime >= (long) 11000) {
                a(dayTime - dayCycleTime + (long) 24001);
            }
        }
        if (Logger2.isAlwaysNight()) {
            if (dayCycleTime <= (long) 14000) a(dayTime - dayCycleTime + (long) 14001);
            // Example: dayTime 71000 gives 23000, so 48000 + 24000 + 14001 = 86001 is passed to a,
            // position 14001 of the next cycle.
            if (dayCycleTime >= (long) 22000) a(dayTime - dayCycleTime + (long) 24000 + (long) 14001);
        }
    }

    @Override
    protected void A() {
        if (!Logger2.isWeatherEnabled()) {
            // Runs before super.A(), so the base method sees the zeroed values.
            resetSleepState();
        }
        super.A();
    }

    private void resetSleepState() {
        // Acts only while g_2.D() or g_2.C() is true. The three n objects, with codes 2, 7 and 8,
        // are sent through level.A().
        if (g_2.D() || g_2.C()) {
            g_2.d(0);
            g_2.a(false);
            h(0.0f);
            g_2.a(0);
            g_2.g(false);
            i(0.0F);
            level.A().a(new net.minecraft.Q.n(2, 0.0F));
            level.A().a(new net.minecraft.Q.n(7, 0.0F));
            level.A().a(new net.minecraft.Q.n(8, 0.0F));
        }
    }
}
