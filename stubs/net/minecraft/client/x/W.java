// Stand-in for the game's simple baked model: general quads and quads per face.
package net.minecraft.client.x;

import java.util.List;
import java.util.Map;

public class W implements e {
    private final List<Z> general;
    private final Map<net.minecraft.ar.L, List<Z>> faces;
    private final boolean occlusion;
    private final boolean gui3d;
    private final net.minecraft.client.j.q particle;
    private final Object transforms;
    private final Object overrides;

    public W(List<Z> general, Map<net.minecraft.ar.L, List<Z>> faces, boolean occlusion, boolean gui3d, net.minecraft.client.j.q particle, Object transforms, Object overrides) {
        this.general = general;
        this.faces = faces;
        this.occlusion = occlusion;
        this.gui3d = gui3d;
        this.particle = particle;
        this.transforms = transforms;
        this.overrides = overrides;
    }

    @Override
    public List<Z> a(net.minecraft.Z.f state, net.minecraft.ar.L face, long random) {
        return face == null ? this.general : this.faces.get(face);
    }

    @Override
    public boolean f() {
        return this.occlusion;
    }

    @Override
    public boolean d() {
        return this.gui3d;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public net.minecraft.client.j.q e() {
        return this.particle;
    }

    @Override
    public Object b() {
        return this.transforms;
    }

    @Override
    public Object a() {
        return this.overrides;
    }
}
