// Stand-in for the game's bounding box (c, a, d the least x, y, z; g, f, e the greatest), with the static check the client's guards call.
package net.minecraft.k;

public class q {
    public final double c;
    public final double a;
    public final double d;
    public final double g;
    public final double f;
    public final double e;

    public q(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.c = Math.min(x1, x2);
        this.a = Math.min(y1, y2);
        this.d = Math.min(z1, z2);
        this.g = Math.max(x1, x2);
        this.f = Math.max(y1, y2);
        this.e = Math.max(z1, z2);
    }

    public static int c() {
        return 1;
    }
}
