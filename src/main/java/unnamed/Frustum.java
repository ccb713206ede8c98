/*
 * Builds culling planes from the matrices copied out of GlState and tests axis-aligned boxes
 * against them. getInstance recomputes a single shared instance each time it is called, so the
 * GlState matrices and light direction must be set before that call. calculateFrustum fills the
 * six inherited c rows with normalized clip planes, then uses their sign against
 * GlState.lightDirection to build the planes array: facing planes plus planes from
 * intersectPlanes. The box test a reads only that array.
 */
package unnamed;

import net.minecraft.client.G.c;
import net.minecraft.k.t;

/**
 * Culling test built from the current shader matrices. It keeps only the planes in
 * planes[0..planeCount), which calculateFrustum chooses using GlState.lightDirection.
 */
public class Frustum extends c {

    /**
     * Scratch space for the first cross product in intersectPlanes; every call overwrites it.
     */
    float[] crossBuffer;
    float[][] planes;
    float[] distances = new float[6];
    float[] matrixBuffer;
    int planeCount;
    private static final Frustum INSTANCE = new Frustum();

    private float distanceBetween(float x1, float y1, float z1, float x2, float y2, float z2) {
        return length(x1 - x2, y1 - y2, z1 - z2);
    }

    /**
     * Writes only the first three slots, so a four-element result keeps its old fourth value until
     * the caller sets it.
     */
    private void cross(float[] result, float[] a, float[] b) {
        result[0] = a[1] * b[2] - a[2] * b[1];
        result[1] = a[2] * b[0] - a[0] * b[2];
        result[2] = a[0] * b[1] - a[1] * b[0];
    }

    /**
     * Divides all four terms by the length of the normal, so plane[3] becomes a true signed
     * distance; for example (3,0,4,10) becomes (0.6,0,0.8,2).
     */
    private void normalizePlane(float[] plane) {
        float magnitude = t.d(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
        plane[0] /= magnitude;
        plane[1] /= magnitude;
        plane[2] /= magnitude;
        plane[3] /= magnitude;
    }

    private void normalizeDirection(float[] direction) {
        float magnitude = t.d(direction[0] * direction[0] + direction[1] * direction[1] + direction[2] * direction[2]);
        // A zero vector is divided by 1 and so left unchanged, which avoids producing NaN.
        if (magnitude != 0.0f) {
            direction[0] /= magnitude;
            direction[1] /= magnitude;
            direction[2] /= magnitude;
        } else {
            direction[0] /= 1.0f;
            direction[1] /= 1.0f;
            direction[2] /= 1.0f;
        }
    }

    /**
     * Crossing the two plane normals gives the direction of their shared edge, and crossing that
     * with p3 gives a normal for a plane through that edge and parallel to p3. The offset in
     * result[3] combines the two source offsets, each weighted by a ratio of distances between
     * projected normals.
     */
    private void intersectPlanes(float[] result, float[] plane1, float[] plane2, float[] p3) {
        cross(this.crossBuffer, plane1, plane2);
        cross(result, this.crossBuffer, p3);
        normalizeDirection(result);
        float len1 = (float) dot(plane1, plane2);
        float len2 = (float) dot(result, plane2);
        float len3 = distanceBetween(result[0], result[1], result[2], plane2[0] * len2, plane2[1] * len2, plane2[2] * len2) / distanceBetween(plane1[0], plane1[1], plane1[2], plane2[0] * len1, plane2[1] * len1, plane2[2] * len1);
        float len4 = (float) dot(result, plane1);
        float len5 = distanceBetween(result[0], result[1], result[2], plane1[0] * len4, plane1[1] * len4, plane1[2] * len4) / distanceBetween(plane2[0], plane2[1], plane2[2], plane1[0] * len1, plane1[1] * len1, plane1[2] * len1);
        result[3] = plane1[3] * len3 + plane2[3] * len5;
    }

    /**
     * Recomputes the planes on every call, so a caller that keeps the returned object sees changes
     * from later calls.
     */
    public static c getInstance() {
        INSTANCE.calculateFrustum();
        return INSTANCE;
    }

    private void copyPlane(float[] dest, float[] src) {
        dest[0] = src[0];
        dest[1] = src[1];
        dest[2] = src[2];
        dest[3] = src[3];
    }

    public Frustum() {
        // Holds up to ten planes, because calculateFrustum can add edge planes besides the six
        // originals.
        this.planes = new float[10][4];
        this.matrixBuffer = new float[16];
        this.crossBuffer = new float[4];
    }

    public void calculateFrustum() {
        float[] projection = this.a;
        float[] modelView = this.b;
        float[] clip = this.e;

        // Copies rather than references the GlState matrices, so later changes there do not reach
        // this instance until the next calculateFrustum.
        System.arraycopy(GlState.projectionMatrix, 0, projection, 0, 16);
        System.arraycopy(GlState.modelViewMatrix, 0, modelView, 0, 16);
        MatrixUtil.multiply(clip, modelView, projection);

        // Each plane is the fourth row of the combined matrix plus or minus one of the first three
        // rows, read in column-major order; in order these are w-x, w+x, w+y, w-y, w-z and w+z.
        setPlane(c[0], clip[3] - clip[0], clip[7] - clip[4], clip[11] - clip[8], clip[15] - clip[12]);
        setPlane(c[1], clip[3] + clip[0], clip[7] + clip[4], clip[11] + clip[8], clip[15] + clip[12]);
        setPlane(c[2], clip[3] + clip[1], clip[7] + clip[5], clip[11] + clip[9], clip[15] + clip[13]);
        setPlane(c[3], clip[3] - clip[1], clip[7] - clip[5], clip[11] - clip[9], clip[15] - clip[13]);
        setPlane(c[4], clip[3] - clip[2], clip[7] - clip[6], clip[11] - clip[10], clip[15] - clip[14]);
        setPlane(c[5], clip[3] + clip[2], clip[7] + clip[6], clip[11] + clip[10], clip[15] + clip[14]);

        // The six dot products use only the xyz normal, so the sign says which side of each plane
        // the direction points to.
        float[] vec = GlState.lightDirection;
        float dp1 = (float)dot(c[0], vec);
        float dp2 = (float)dot(c[1], vec);
        float dp3 = (float)dot(c[2], vec);
        float dp4 = (float)dot(c[3], vec);
        float dp5 = (float)dot(c[4], vec);
        float dp6 = (float)dot(c[5], vec);

        // Keep every plane not facing away from the vector; for planes facing it, also add
        // planes through their edges with the planes that face away from it
        planeCount = 0;
        if (dp1 >= 0.0f) {
            copyPlane(planes[planeCount++], c[0]);
            // A plane with a dot product of exactly zero is kept, but no edge planes are built for
            // it.
            if (dp1 > 0.0f) {
                if (dp3 < 0.0f) intersectPlanes(planes[planeCount++], c[0], c[2], vec);
                if (dp4 < 0.0f) intersectPlanes(planes[planeCount++], c[0], c[3], vec);
                if (dp5 < 0.0f) intersectPlanes(planes[planeCount++], c[0], c[4], vec);
                if (dp6 < 0.0f) intersectPlanes(planes[planeCount++], c[0], c[5], vec);
            }
        }
        if (dp2 >= 0.0f) {
            copyPlane(planes[planeCount++], c[1]);
            if (dp2 > 0.0f) {
                if (dp3 < 0.0f) intersectPlanes(planes[planeCount++], c[1], c[2], vec);
                if (dp4 < 0.0f) intersectPlanes(planes[planeCount++], c[1], c[3], vec);
                if (dp5 < 0.0f) intersectPlanes(planes[planeCount++], c[1], c[4], vec);
                if (dp6 < 0.0f) intersectPlanes(planes[planeCount++], c[1], c[5], vec);
            }
        }
        if (dp3 >= 0.0f) {
            copyPlane(planes[planeCount++], c[2]);
            if (dp3 > 0.0f) {
                if (dp1 < 0.0f) intersectPlanes(planes[planeCount++], c[2], c[0], vec);
                if (dp2 < 0.0f) intersectPlanes(planes[planeCount++], c[2], c[1], vec);
                if (dp5 < 0.0f) intersectPlanes(planes[planeCount++], c[2], c[4], vec);
                if (dp6 < 0.0f) intersectPlanes(planes[planeCount++], c[2], c[5], vec);
            }
        }
        if (dp4 >= 0.0f) {
            copyPlane(planes[planeCount++], c[3]);
            if (dp4 > 0.0f) {
                if (dp1 < 0.0f) intersectPlanes(planes[planeCount++], c[3], c[0], vec);
                if (dp2 < 0.0f) intersectPlanes(planes[planeCount++], c[3], c[1], vec);
                if (dp5 < 0.0f) intersectPlanes(planes[planeCount++], c[3], c[4], vec);
                if (dp6 < 0.0f) intersectPlanes(planes[planeCount++], c[3], c[5], vec);
            }
        }
        if (dp5 >= 0.0f) {
            copyPlane(planes[planeCount++], c[4]);
            if (dp5 > 0.0f) {
                if (dp1 < 0.0f) intersectPlanes(planes[planeCount++], c[4], c[0], vec);
                if (dp2 < 0.0f) intersectPlanes(planes[planeCount++], c[4], c[1], vec);
                if (dp3 < 0.0f) intersectPlanes(planes[planeCount++], c[4], c[2], vec);
                if (dp4 < 0.0f) intersectPlanes(planes[planeCount++], c[4], c[3], vec);
            }
        }
        if (dp6 >= 0.0f) {
            copyPlane(planes[planeCount++], c[5]);
            if (dp6 > 0.0f) {
                if (dp1 < 0.0f) intersectPlanes(planes[planeCount++], c[5], c[0], vec);
                if (dp2 < 0.0f) intersectPlanes(planes[planeCount++], c[5], c[1], vec);
                if (dp3 < 0.0f) intersectPlanes(planes[planeCount++], c[5], c[2], vec);
                if (dp4 < 0.0f) intersectPlanes(planes[planeCount++], c[5], c[3], vec);
            }
        }
    }

    /**
     * Promotes every term to double before multiplying, so double coordinates are not rounded to
     * float precision.
     */
    private double planeDistance(float[] plane, double x, double y, double z) {
        return (double)plane[0] * x + (double)plane[1] * y + (double)plane[2] * z + (double)plane[3];
    }

    @Override
    public boolean a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        int i = 0;
        while (i < planeCount) {
            float[] plane = planes[i];
            // If the min corner is already in front, the other seven corners are not tested for
            // this plane.
            if (planeDistance(plane, minX, minY, minZ) <= 0.0) {
                if (planeDistance(plane, maxX, minY, minZ) <= 0.0 && planeDistance(plane, minX, maxY, minZ) <= 0.0 && planeDistance(plane, maxX, maxY, minZ) <= 0.0 && planeDistance(plane, minX, minY, maxZ) <= 0.0 && planeDistance(plane, maxX, minY, maxZ) <= 0.0 && planeDistance(plane, minX, maxY, maxZ) <= 0.0 && planeDistance(plane, maxX, maxY, maxZ) <= 0.0) {
                    return false;
                }
            }
            i++;
        }
        return true;
    }

    private void setPlane(float[] plane, float a, float b, float c, float d) {
        // Unlike normalizePlane, this takes raw coefficients and writes the normalized plane into
        // a separate array.
        float magnitude = (float) Math.sqrt(a * a + b * b + c * c);
        plane[0] = a / magnitude;
        plane[1] = b / magnitude;
        plane[2] = c / magnitude;
        plane[3] = d / magnitude;
    }

    private float length(float x, float y, float z) {
        return (float)Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Ignores the fourth element, so it can be used on planes and on plain direction vectors.
     */
    private double dot(float[] a, float[] b) {
        return (double)a[0] * (double)b[0] + (double)a[1] * (double)b[1] + (double)a[2] * (double)b[2];
    }

    /**
     * Appends a copy after the current planes and advances planeCount.
     */
    private void addPlane(float[] plane) {
        copyPlane(planes[planeCount++], plane);
    }
}
