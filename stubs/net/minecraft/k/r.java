// Stand-in for the game's 3-D vector (d, e, c are x, y, z) and its rotations.
package net.minecraft.k;

public class r {
    public final double d;
    public final double e;
    public final double c;

    public r(double x, double y, double z) {
        this.d = x;
        this.e = y;
        this.c = z;
    }

    public r a(float pitch) {
        double cos = Math.cos(pitch);
        double sin = Math.sin(pitch);
        return new r(this.d, this.e * cos + this.c * sin, this.c * cos - this.e * sin);
    }

    public r b(float yaw) {
        double cos = Math.cos(yaw);
        double sin = Math.sin(yaw);
        return new r(this.d * cos + this.c * sin, this.e, this.c * cos - this.d * sin);
    }
}
