// Stand-in for the game's world: its time of day, sun angle, rain and thunder.
package net.minecraft.ah;

import java.util.List;

public class x extends M {
    public long time;
    public float sunAngle;
    public float rain;
    public float thunder;

    public long z() {
        return this.time;
    }

    public float d(float partialTicks) {
        return this.sunAngle;
    }

    public float j(float partialTicks) {
        return this.rain;
    }

    public float h(float partialTicks) {
        return this.thunder;
    }

    public List<net.minecraft.U.D> q() {
        return this.P;
    }
}
