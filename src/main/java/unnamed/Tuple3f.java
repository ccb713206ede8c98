package unnamed;

/**
 * Three floats: c is x, b is y and a is z (see Vector3.cross).
 */
public class Tuple3f {
    public float a;
    public float b;
    public float c;

    public Tuple3f() {
    }

    public Tuple3f(float x, float y, float z) {
        this.c = x;
        this.b = y;
        this.a = z;
    }

    public Tuple3f(float[] v) {
        this(v[0], v[1], v[2]);
    }

    public Tuple3f(Tuple3f t) {
        this(t.c, t.b, t.a);
    }

    public Tuple3f(Matrix4 t) {
        this((float) t.x, (float) t.y, (float) t.z);
    }
}
