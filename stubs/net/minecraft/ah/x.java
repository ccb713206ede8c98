// Stand-in for the game's world: its time of day, sun angle, rain and thunder, whether it is the client's, the entity states sent and the particles spawned.
package net.minecraft.ah;

import java.util.ArrayList;
import java.util.List;

public class x extends M {
    public long time;
    public float sunAngle;
    public float rain;
    public float thunder;
    public boolean N_2;
    public final List<Byte> states = new ArrayList<>();
    public final List<net.minecraft.ar.a> particles = new ArrayList<>();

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

    public void a(net.minecraft.U.D entity, byte state) {
        this.states.add(state);
    }

    public void a(net.minecraft.ar.a particle, double x, double y, double z, double dx, double dy, double dz, int... args) {
        this.particles.add(particle);
    }
}
