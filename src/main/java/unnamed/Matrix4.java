package unnamed;

/**
 * Three doubles x, y and z (a tuple, not a matrix).
 */
public class Matrix4 {
    public double x;
    public double y;
    public double z;

    public Matrix4() {
    }

    public Matrix4(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Matrix4(double[] v) {
        this(v[0], v[1], v[2]);
    }

    public Matrix4(Matrix4 t) {
        this(t.x, t.y, t.z);
    }

    public Matrix4(Tuple3f t) {
        this(t.c, t.b, t.a);
    }
}
