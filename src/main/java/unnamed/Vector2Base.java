package unnamed;

/**
 * Two doubles x and y.
 */
public class Vector2Base {
    public double x;
    public double y;
}
