/*
 * Caches one compiled display list along with the state it was built from, and redraws it shifted
 * by how far the view has moved since then. Each frame, callers pass the current state to setState
 * and then ask needsUpdate. On true, they record drawing between beginCompile and endCompile, and
 * endCompile snapshots that state. render then replays the list with a translation. Because
 * endCompile copies position, setState must run before the first endCompile.
 */
package unnamed;

import net.minecraft.U.D;

import org.lwjgl.opengl.GL11;

public class DisplayListCache {

    private int displayList;
    private final net.minecraft.client.N minecraft;
    private boolean relativeMode;
    private net.minecraft.k.r position;
    private int cachedTicks;
    float partialTicks;
    int ticks;
    private boolean cachedRelativeMode;
    private boolean compiled;
    private net.minecraft.k.r cachedPosition;
    /**
     * These hold the raw ae, aj and af values read at endCompile, and render subtracts them from
     * the interpolated coordinates.
     */
    private double cachedX;
    private double cachedY;
    private double cachedZ;

    public void setState(boolean relativeMode, int ticks, float partialTicks, net.minecraft.k.r position) {
        this.relativeMode = relativeMode;
        this.ticks = ticks;
        this.partialTicks = partialTicks;
        this.position = position;
    }

    public void invalidate() {
        this.compiled = false;
    }

    public DisplayListCache(net.minecraft.client.N minecraft) {
        this.relativeMode = false;
        this.cachedRelativeMode = false;
        this.cachedTicks = 0;
        // This placeholder is never compared, because compiled=false makes needsUpdate return
        // before any position check until endCompile replaces it.
        this.cachedPosition = new net.minecraft.k.r(-1.0, -1.0, -1.0);
        this.cachedX = 0;
        this.cachedY = 0;
        this.cachedZ = 0;
        this.displayList = -1;
        this.compiled = false;
        this.minecraft = minecraft;
        this.displayList = net.minecraft.client.a.aN.a(1);
    }

    public void render() {
        D entity = this.minecraft.Z();
        // Interpolates between ae and D_2 by partialTicks; for example, ae=10, D_2=12 and
        // partialTicks=0.5 give 11.
        double renderX = entity.ae + (entity.D_2 - entity.ae) * this.partialTicks;
        double renderY = entity.aj + (entity.v_2 - entity.aj) * this.partialTicks;
        double renderZ = entity.af + (entity.e_2 - entity.af) * this.partialTicks;
        double elapsedTicks = this.ticks - this.cachedTicks + this.partialTicks;
        // X also drifts by 0.03 per elapsed tick since the compile, so 5.5 elapsed ticks add
        // 0.165.
        float translateX = (float) (renderX - this.cachedX + elapsedTicks * 0.03);
        float translateY = (float) (renderY - this.cachedY);
        float translateZ = (float) (renderZ - this.cachedZ);
        net.minecraft.client.a.t.r();
        // Relative mode divides the X and Z offsets by 12 and leaves Y unscaled.
        if (this.relativeMode) {
            net.minecraft.client.a.t.c(-translateX / 12.0f, -translateY, -translateZ / 12.0f);
        } else {
            net.minecraft.client.a.t.c(-translateX, -translateY, -translateZ);
        }
        net.minecraft.client.a.t.h(this.displayList);
        net.minecraft.client.a.t.d();
        net.minecraft.client.a.t.N();
    }

    public void beginCompile() {
        // 4864 is GL_COMPILE, so the GL calls that follow are stored in the list instead of being
        // executed.
        GL11.glNewList(this.displayList, 4864);
    }

    public void endCompile() {
        GL11.glEndList();
        this.cachedRelativeMode = this.relativeMode;
        this.cachedTicks = this.ticks;
        this.cachedPosition = this.position;
        // Uses the raw ae, aj and af rather than interpolated values, so render's offsets measure
        // movement since this moment.
        this.cachedX = this.minecraft.Z().ae;
        this.cachedY = this.minecraft.Z().aj;
        this.cachedZ = this.minecraft.Z().af;
        this.compiled = true;
        net.minecraft.client.a.t.N();
    }

    public boolean needsUpdate() {
        boolean wasBelow;
        boolean condition;

        if (!this.compiled) {
            return true;
        }
        if (this.relativeMode != this.cachedRelativeMode) {
            return true;
        }
        // Forces a rebuild at least every 20 ticks, which also limits how far the X drift added in
        // render can grow.
        if (this.ticks >= this.cachedTicks + 20) {
            return true;
        }

        // Moving more than 0.003 from the compiled value on any of the three position components
        // triggers a rebuild.
        condition = Math.abs(this.position.d - this.cachedPosition.d) > 0.003;

        if (condition) {
            return true;
        }
        if (Math.abs(this.position.e - this.cachedPosition.e) > 0.003) {
            return true;
        }
        if (Math.abs(this.position.c - this.cachedPosition.c) > 0.003) {
            return true;
        }

        // Rebuild when the eye position crosses the height threshold since the last compile
        D entity = this.minecraft.Z();
        wasBelow = this.cachedY + entity.aa_2() < 128.0 + (double) (this.minecraft.aH.T * 128.0f);
        if (wasBelow) {
            condition = true;
        } else {
            condition = false;
        }

        boolean isBelow = entity.aj + entity.aa_2() < 128.0 + (double) (this.minecraft.aH.T * 128.0f);
        // Returns true only when the cached and current sums fall on opposite sides; for example,
        // 127 and 129 straddle 128 when T is 0.
        return condition != isBelow;
    }

}
