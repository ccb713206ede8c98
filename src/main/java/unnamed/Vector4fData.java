package unnamed;

/**
 * Four doubles x, y, z and w.
 */
public class Vector4fData {
    public double x;
    public double y;
    public double z;
    public double w;
}
