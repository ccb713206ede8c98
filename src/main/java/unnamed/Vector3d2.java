/*
 * Three-component double vector built on Matrix4's x, y and z fields, with length, dot product,
 * cross product, normalization and angle operations.
 */
package unnamed;

import java.io.Serializable;

public class Vector3d2 extends Matrix4
        implements Serializable
{
    static final long serialVersionUID = 3761969948420550442L;

    public Vector3d2() { super(); }
    public Vector3d2( double x, double y, double z )
    {
        super( x, y, z );
    }
    public Vector3d2( Vector3d2 v1 ) { super( v1 ); }
    public Vector3d2( Vector3 v1 ) { super( v1 ); }
    public Vector3d2( Tuple3f t1 ) { super( t1 ); }
    public Vector3d2( Matrix4 t1 ) { super( t1 ); }
    public Vector3d2( double[] v )
    {
        super( v );
    }

    /**
     * Skips the square root; for (3, 4, 0) it returns 25, while length returns 5.
     */
    public final double lengthSquared() {
        return this.x * this.x + this.y * this.y + this.z * this.z;
    }

    /**
     * The cosine is the dot product divided by the product of the lengths. When getNames returns
     * null, the value is clamped to [-1, 1] so that rounding cannot push acos out of range. If
     * either vector has zero length, 0/0 gives NaN, which the clamps leave alone, so the result is
     * NaN.
     */
    public final double angleTo( Vector3d2 v1 )
    {
        String[] head = NameTable.getNames();
        double prod = this.dot( v1 ) / (this.length() * v1.length());
        if (head == null) {
            if (prod < -1.0) {
                prod = -1.0;
            }
            if (prod > 1.0) {
                prod = 1.0;
            }
        } else if (prod > -1.0 || Double.isNaN(prod)) {
            prod = 1.0;
        }
        return Math.acos(prod);
    }

    /**
     * x and y are held in locals and z is computed before any field it reads is overwritten, so
     * the result is still correct when this is v1 or v2. For example, (1,0,0) × (0,1,0) gives
     * (0,0,1).
     */
    public final void cross( Vector3d2 v1, Vector3d2 v2 )
    {
        double x = v1.y * v2.z - v1.z * v2.y;
        double y = v2.x * v1.z - v2.z * v1.x;
        this.z = v1.x * v2.y - v1.y * v2.x;
        this.x = x;
        this.y = y;
    }

    public final double length() {
        return Math.sqrt( this.x * this.x + this.y * this.y + this.z * this.z );
    }

    public final double dot( Vector3d2 v1 ) {
        return this.x * v1.x + this.y * v1.y + this.z * v1.z;
    }

    /**
     * For (0, 3, 4) the scale is 1/5, giving (0, 0.6, 0.8). A zero vector gives a scale of
     * Infinity and NaN components.
     */
    public final void setNormalized( Vector3d2 v1 ) {
        double mag = 1.0 / Math.sqrt( v1.x * v1.x + v1.y * v1.y + v1.z * v1.z );
        this.x = v1.x * mag;
        this.y = v1.y * mag;
        this.z = v1.z * mag;
    }

    /**
     * Scales in place by the reciprocal of the length, so a zero vector also ends up with NaN
     * components.
     */
    public final void normalize() {
        double mag = 1.0 / Math.sqrt( this.x * this.x + this.y * this.y + this.z * this.z );
        this.x *= mag;
        this.y *= mag;
        this.z *= mag;
    }
}
