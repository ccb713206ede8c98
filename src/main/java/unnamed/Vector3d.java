/*
 * Holds a mutable point of three double coordinates, with a getter and setter for each axis. The
 * fields are also public, so callers can read or write them directly.
 */
package unnamed;

public class Vector3d implements Dimensional
{


    /**
     * Sets all three axes at once; the extra float and boolean fields keep Java's defaults of zero
     * and false.
     */
    public Vector3d(double x, double y, double z) {
        this.coordX = x;
        this.coordY = y;
        this.coordZ = z;
    }


    public double coordX;


    public double coordY;


    public double coordZ;
    public float spareFloat2;
    public boolean spareFlag;
    public float spareFloat3;
    public float spareFloat1;

    public void setCoordX(double x) {
        this.coordX = x;
    }

    public double getCoordX() {
        return coordX;
    }

    public void setCoordZ(double z) {
        this.coordZ = z;
    }

    public double getCoordZ() {
        return coordZ;
    }

    public void setCoordY(double y) {
        this.coordY = y;
    }

    public double getCoordY() {
        return coordY;
    }
}
