/*
 * Computes the axis-aligned bounds of four vertex positions stored as float bits in an int array,
 * then tests those bounds against the faces of the unit cube. The constructor fills the six
 * min/max fields. isFacingOutside asks whether the bounds lie flat on the face plane that the L
 * value's ordinal selects. isFacingInside asks whether the bounds cover that face's whole unit
 * square. Both use exact float equality, so only values of exactly 0 or 1 count.
 */
package unnamed;

public class BoundingBox {
    private float minY;
    private float maxX;
    private float maxY;
    private float minZ;
    private float maxZ;
    private float minX;

    public float getMaxY() {
        return this.maxY;
    }

    /**
     * Ordinals 0 and 1 test the Y planes at 0 and 1, ordinals 2 and 3 the Z planes, and ordinals 4
     * and 5 the X planes; any other ordinal returns false.
     */
    public boolean isFacingOutside(net.minecraft.ar.L face) {
        switch (face.ordinal() + 1) {
            case 1: {
                return this.getMinY() == 0.0f && this.getMaxY() == 0.0f;
            }
            case 2: {
                return this.getMinY() == 1.0f && this.getMaxY() == 1.0f;
            }
            case 3: {
                return this.getMinZ() == 0.0f && this.getMaxZ() == 0.0f;
            }
            case 4: {
                return this.getMinZ() == 1.0f && this.getMaxZ() == 1.0f;
            }
            case 5: {
                return this.getMinX() == 0.0f && this.getMaxX() == 0.0f;
            }
            case 6: {
                return this.getMinX() == 1.0f && this.getMaxX() == 1.0f;
            }
        }
        return false;
    }

    public BoundingBox(int[] facePositions) {
        // Starting each minimum at the largest float and each maximum at its negative ensures the
        // first vertex sets all six bounds.
        this.minX = Float.MAX_VALUE;
        this.minY = Float.MAX_VALUE;
        this.minZ = Float.MAX_VALUE;
        this.maxX = -3.4028235E38f;
        this.maxY = -3.4028235E38f;
        this.maxZ = -3.4028235E38f;
        // four vertices, each starting with x, y, z stored as float bits
        int stride = facePositions.length / 4;
        int i = 0;
        while (i < 4) {
            float x = Float.intBitsToFloat(facePositions[i * stride + 0]);
            float y = Float.intBitsToFloat(facePositions[i * stride + 1]);
            float z = Float.intBitsToFloat(facePositions[i * stride + 2]);
            if (this.minX > x) {
                this.minX = x;
            }
            if (this.minY > y) {
                this.minY = y;
            }
            if (this.minZ > z) {
                this.minZ = z;
            }
            if (this.maxX < x) {
                this.maxX = x;
            }
            if (this.maxY < y) {
                this.maxY = y;
            }
            if (this.maxZ < z) {
                this.maxZ = z;
            }
            ++i;
        }
    }

    public float getMinX() {
        return this.minX;
    }

    public float getMaxX() {
        return this.maxX;
    }

    /**
     * Each pair of opposite ordinals returns true only when the bounds span exactly 0 to 1 on both
     * axes lying in that face's plane; for example, ordinals 0 and 1 need full X and Z ranges. The
     * axis across the face is not checked.
     */
    public boolean isFacingInside(net.minecraft.ar.L face) {
        switch (face.ordinal() + 1) {
            case 1: 
            case 2: {
                return this.getMinX() == 0.0f && this.getMaxX() == 1.0f && this.getMinZ() == 0.0f && this.getMaxZ() == 1.0f;
            }
            case 3: 
            case 4: {
                return this.getMinX() == 0.0f && this.getMaxX() == 1.0f && this.getMinY() == 0.0f && this.getMaxY() == 1.0f;
            }
            case 5: 
            case 6: {
                return this.getMinY() == 0.0f && this.getMaxY() == 1.0f && this.getMinZ() == 0.0f && this.getMaxZ() == 1.0f;
            }
        }
        return false;
    }

    public float getMaxZ() {
        return this.maxZ;
    }

    public float getMinZ() {
        return this.minZ;
    }

    public float getMinY() {
        return this.minY;
    }
}
