// Stand-in for the game's server world: its world info, the chunks loaded, and each tick the weather, then the time.
package net.minecraft.ah;

public class y extends x {
    public final net.minecraft.aw.A g_2;
    public final net.minecraft.R.b server;

    public y(net.minecraft.R.b server, net.minecraft.aw.b saveHandler, net.minecraft.aw.A worldInfo, int dimension, net.minecraft.aq.e profiler) {
        this.server = server;
        this.g_2 = worldInfo;
    }

    public void g() {
        this.A();
        this.a(this.z() + 1);
    }

    /**
     * Empty here; the game's world advances the weather.
     */
    protected void A() {
    }

    public void a(long time) {
        this.time = time;
    }

    public void i(float strength) {
        this.thunder = strength;
    }

    public final java.util.Set<Long> loadedChunks = new java.util.HashSet<>();

    public void loadChunk(int x, int z) {
        this.loadedChunks.add((long) x << 32 | z & 0xFFFFFFFFL);
    }
}
