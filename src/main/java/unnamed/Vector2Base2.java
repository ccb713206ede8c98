package unnamed;

/**
 * Two floats x and y.
 */
public class Vector2Base2 {
    public float x;
    public float y;

    public Vector2Base2() {
    }

    public Vector2Base2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2Base2(float[] v) {
        this(v[0], v[1]);
    }

    public Vector2Base2(Vector2Base2 t) {
        this(t.x, t.y);
    }

    public Vector2Base2(Vector2Base t) {
        this((float) t.x, (float) t.y);
    }
}
