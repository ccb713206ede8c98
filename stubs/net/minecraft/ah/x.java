// Stand-in for the game's world: its blocks (air where none is set), its entities, its tile entities and its biomes; its time of day, sun angle, rain and thunder; whether it is the client's, the entity states sent and the particles spawned.
package net.minecraft.ah;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class x implements M {
    public final Map<net.minecraft.k.l, net.minecraft.Z.f> blocks = new HashMap<>();
    public final List<net.minecraft.U.D> P = new ArrayList<>();
    public final List<net.minecraft.N.e> L_2 = new ArrayList<>();
    public final Map<net.minecraft.k.l, net.minecraft.A.s> biomes = new HashMap<>();
    public long time;
    public float sunAngle;
    public float rain;
    public float thunder;
    public final I type = new I();
    public boolean N_2;
    public final List<Byte> states = new ArrayList<>();
    public final List<net.minecraft.ar.a> particles = new ArrayList<>();

    @Override
    public net.minecraft.Z.f c(net.minecraft.k.l pos) {
        return this.blocks.getOrDefault(pos, AIR.g());
    }

    public net.minecraft.i.h a(String name) {
        for (net.minecraft.U.D entity : this.P) {
            if (entity instanceof net.minecraft.i.h && entity.f_3().equals(name)) {
                return (net.minecraft.i.h) entity;
            }
        }
        return null;
    }

    @Override
    public net.minecraft.A.s b(net.minecraft.k.l pos) {
        return this.biomes.getOrDefault(pos, net.minecraft.u.a.a);
    }

    @Override
    public net.minecraft.N.e a(net.minecraft.k.l pos) {
        for (net.minecraft.N.e tile : this.L_2) {
            if (tile.r().equals(pos)) {
                return tile;
            }
        }
        return null;
    }

    @Override
    public int a(net.minecraft.k.l pos, int lightValue) {
        return lightValue;
    }

    @Override
    public I a() {
        return this.type;
    }

    @Override
    public boolean d(net.minecraft.k.l pos) {
        return this.c(pos).a_3() == AIR;
    }

    @Override
    public int a(net.minecraft.k.l pos, net.minecraft.ar.L side) {
        return 0;
    }

    public long z() {
        return this.time;
    }

    /**
     * The angle stored in the field comes back whatever the time or partial tick, where the game
     * works it out from the time of day.
     */
    public float d(float partialTicks) {
        return this.sunAngle;
    }

    /**
     * Rain here, and thunder below, ignore the partial tick and give the stored strength, where
     * the game blends the last tick's strength toward the current one.
     */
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
