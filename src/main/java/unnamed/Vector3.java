/*
 * Three-component float vector built on the Tuple3f fields a, b and c, adding cross and dot
 * products, length, normalization and the angle between vectors.
 */
package unnamed;

import java.io.Serializable;

public class Vector3
extends Tuple3f
implements Serializable {
    public Vector3(Tuple3f t1) {
        super(t1);
    }

    /**
     * All results go into locals before any field is written, so this may be v1 or v2. Taking
     * components in the order (c, b, a), (1,0,0) × (0,1,0) gives (0,0,1).
     */
    public final void cross(Vector3 v1, Vector3 v2) {
        float crossX = (v1.b * v2.a) - (v1.a * v2.b);
        float crossZ = (v1.c * v2.b) - (v1.b * v2.c);
        float crossY = (v1.a * v2.c) - (v1.c * v2.a);
        this.a = crossZ;
        this.c = crossX;
        this.b = crossY;
    }

    public final void normalizeInto(Vector3 v1) {
        // A zero-length v1 gives an infinite scale, so the components become NaN.
        float length = (float)(1.0 / Math.sqrt(v1.c * v1.c + v1.b * v1.b + v1.a * v1.a));
        this.c = v1.c * length;
        this.b = v1.b * length;
        this.a = v1.a * length;
    }

    public final void normalize() {
        float length = (float)(1.0 / Math.sqrt(this.c * this.c + this.b * this.b + this.a * this.a));
        this.c *= length;
        this.b *= length;
        this.a *= length;
    }

    public Vector3(Vector3 v1) {
        super(v1);
    }

    public Vector3(Matrix4 m1) {
        super(m1);
    }

    public Vector3(Vector3d2 v1) {
        super(v1);
    }

    public Vector3() {
    }

    public Vector3(float[] v) {
        super(v);
    }

    public Vector3(float x, float y, float z) {
        super(x, y, z);
    }

    public final float dot(Vector3 v1) {
        return this.c * v1.c + this.b * v1.b + this.a * v1.a;
    }

    public final float lengthSquared() {
        return this.c * this.c + this.b * this.b + this.a * this.a;
    }

    public final float angle(Vector3 v1) {
        // Rounding can push this ratio just past ±1, where Math.acos returns NaN, so it is clamped
        // below.
        double dot = this.dot(v1) / (this.length() * v1.length());
        if (dot < -1.0) {
            dot = -1.0;
        }
        if (dot > 1.0) {
            dot = 1.0;
        }
        return (float)Math.acos(dot);
    }

    /**
     * A fixed value keeps serialized instances readable as long as this number is unchanged.
     */
    static final long serialVersionUID = -7031930069184524614L;

    public final float length() {
        return (float)Math.sqrt(this.c * this.c + this.b * this.b + this.a * this.a);
    }
}
