package unnamed;

/**
 * Three ints x, y and z.
 */
public class IntVector {
    public int x;
    public int y;
    public int z;

    public IntVector() {
    }

    public IntVector(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public IntVector(int[] values) {
        this(values[0], values[1], values[2]);
    }

    public IntVector(IntVector other) {
        this(other.x, other.y, other.z);
    }
}
