// Stand-in for the game's block access: what the renderer reads of the world by position.
package net.minecraft.ah;

public interface M {
    net.minecraft.W.a5 AIR = new net.minecraft.W.a5();

    net.minecraft.Z.f c(net.minecraft.k.l pos);

    net.minecraft.A.s b(net.minecraft.k.l pos);

    net.minecraft.N.e a(net.minecraft.k.l pos);

    int a(net.minecraft.k.l pos, int lightValue);

    I a();

    boolean d(net.minecraft.k.l pos);

    int a(net.minecraft.k.l pos, net.minecraft.ar.L side);
}
