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

    @Override
    public boolean equals(Object other) {
        return other instanceof l && ((l) other).x == this.x && ((l) other).y == this.y && ((l) other).z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }
}
