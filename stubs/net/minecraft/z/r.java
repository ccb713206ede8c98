// Stand-in for the game's thrown projectile: its world, its thrower, its impact and its removal.
package net.minecraft.z;

public abstract class r extends net.minecraft.U.D {
    public final net.minecraft.ah.x aq;
    public net.minecraft.U.H thrower;
    public boolean dead;

    public r(net.minecraft.ah.x world) {
        this.aq = world;
    }

    public r(net.minecraft.ah.x world, net.minecraft.U.H thrower) {
        this(world);
        this.thrower = thrower;
    }

    public r(net.minecraft.ah.x world, double x, double y, double z) {
        this(world);
        this.D_2 = x;
        this.v_2 = y;
        this.e_2 = z;
    }

    protected abstract void a(net.minecraft.k.i result);

    public void a(byte status) {
    }

    public net.minecraft.U.H a_3() {
        return this.thrower;
    }

    public void n() {
        this.dead = true;
    }

    public static void a(net.minecraft.av.c fixer, String name) {
        fixer.names.add(name);
    }
}
