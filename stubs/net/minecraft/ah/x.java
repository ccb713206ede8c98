// Stand-in for the game's world base: whether it is the client's, the entity states sent and the particles spawned.
package net.minecraft.ah;

import java.util.ArrayList;
import java.util.List;

public class x {
    public boolean N_2;
    public final List<Byte> states = new ArrayList<>();
    public final List<net.minecraft.ar.a> particles = new ArrayList<>();

    public void a(net.minecraft.U.D entity, byte state) {
        this.states.add(state);
    }

    public void a(net.minecraft.ar.a particle, double x, double y, double z, double dx, double dy, double dz, int... args) {
        this.particles.add(particle);
    }
}
