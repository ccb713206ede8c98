package unnamed;

public class Vector3d implements Dimensional
{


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

    @Override
    public void setCoordX(double x) {
        this.coordX = x;
    }

    @Override
    public double getCoordX() {
        return coordX;
    }

    @Override
    public void setCoordZ(double z) {
        this.coordZ = z;
    }

    @Override
    public double getCoordZ() {
        return coordZ;
    }

    @Override
    public void setCoordY(double y) {
        this.coordY = y;
    }

    @Override
    public double getCoordY() {
        return coordY;
    }
}
