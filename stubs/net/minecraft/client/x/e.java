// Stand-in for the game's baked model: its quads by face and its flags.
package net.minecraft.client.x;

import java.util.List;

public interface e {
    List<Z> a(net.minecraft.Z.f state, net.minecraft.ar.L face, long random);

    boolean f();

    boolean d();

    boolean c();

    net.minecraft.client.j.q e();

    Object b();

    Object a();
}
