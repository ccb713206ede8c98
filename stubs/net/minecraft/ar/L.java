// Stand-in for the game's facing: the six sides of a block, with their offsets.
package net.minecraft.ar;

public enum L {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    L(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int k() {
        return this.x;
    }

    public int g() {
        return this.y;
    }

    public int p() {
        return this.z;
    }

    public int i() {
        return this.ordinal();
    }

    public String a() {
        return this.name().toLowerCase();
    }
}
