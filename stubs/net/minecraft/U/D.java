// Stand-in for the game's entity base class: position, last position, rotation, size, age and name.
package net.minecraft.U;

import java.util.UUID;

public class D {
    public double D_2;
    public double v_2;
    public double e_2;
    public double aw;
    public double m_2;
    public double F_2;
    public double ae;
    public double af;
    public float ak_2;
    public float ax;
    public float w = 1.8F;
    public int ar;
    public boolean E_2;
    public boolean aA;
    public String name = "Entity";
    private final UUID uuid = UUID.randomUUID();

    public String f_3() {
        return this.name;
    }

    public UUID E() {
        return this.uuid;
    }

    public net.minecraft.k.q V() {
        // The half-width is fixed at 0.3, whereas the game keeps a stored box for each entity.
        return new net.minecraft.k.q(this.D_2 - 0.3, this.v_2, this.e_2 - 0.3, this.D_2 + 0.3, this.v_2 + this.w, this.e_2 + 0.3);
    }

    public net.minecraft.k.l h() {
        return new net.minecraft.k.l(this.D_2, this.v_2, this.e_2);
    }

    public float aa_2() {
        return this.w * 0.85F;
    }

    public double f(int x, int y, int z) {
        double dx = this.D_2 - x;
        double dy = this.v_2 - y;
        double dz = this.e_2 - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float r(D other) {
        double dx = this.D_2 - other.D_2;
        double dy = this.v_2 - other.v_2;
        double dz = this.e_2 - other.e_2;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public net.minecraft.ac.b material;

    public boolean a(net.minecraft.ac.b material) {
        return this.material == material;
    }

    public float damage;

    /**
     * Always adds the amount and returns true, whereas the game's base entity records no damage
     * and returns false.
     */
    public boolean a_17(net.minecraft.ar.aL source, float amount) {
        this.damage += amount;
        return true;
    }

    public double aj;
    /** Whether it is on fire; the dynamic lights read it. */
    public boolean burning;
}
