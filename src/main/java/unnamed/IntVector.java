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

    public IntVector(int[] v) {
        this(v[0], v[1], v[2]);
    }

    public IntVector(IntVector t) {
        this(t.x, t.y, t.z);
    }
}
