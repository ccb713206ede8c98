// Stand-in for the game's block position.
package net.minecraft.k;

public class l {
    private final int x;
    private final int y;
    private final int z;

    public l(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public l(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int b_3() {
        return this.x;
    }

    public int a_3() {
        return this.y;
    }

    public int c_3() {
        return this.z;
    }

    public l a(net.minecraft.ar.L facing, int distance) {
        return new l(this.b_3() + facing.k() * distance, this.a_3() + facing.g() * distance, this.c_3() + facing.p() * distance);
    }

    public l a(net.minecraft.ar.L facing) {
        return this.a(facing, 1);
    }

    public l g() {
        return new l(this.b_3(), this.a_3(), this.c_3());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l && ((l) other).b_3() == this.b_3() && ((l) other).a_3() == this.a_3() && ((l) other).c_3() == this.c_3();
    }

    @Override
    public int hashCode() {
        // Hashes as (y*31 + z)*31 + x, where the game's position hashes (y + z*31)*31 + x.
        return (this.a_3() * 31 + this.c_3()) * 31 + this.b_3();
    }

    public l e() {
        return this.a(net.minecraft.ar.L.UP);
    }

    public l k() {
        return this.a(net.minecraft.ar.L.DOWN);
    }

    public l a_4(double x, double y, double z) {
        return new l(this.b_3() + x, this.a_3() + y, this.c_3() + z);
    }
}
