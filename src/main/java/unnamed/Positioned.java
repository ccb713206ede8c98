/*
 * Mutable option that records an origin D with an offset, a length and a radius. The constructor
 * sets all four, and each can be replaced through its own setter. No values are checked, so a null
 * origin or negative or NaN distances are kept as given.
 */
package unnamed;

import net.minecraft.U.D;

public class Positioned extends AbstractOption {
    private double radius;
    private double length;
    private double offset;
    private D origin;

    public void setLength( double length ) {
        this.length = length;
    }

    public double getRadius() {
        return this.radius;
    }

    public void setOrigin( D origin ) {
        this.origin = origin;
    }

    public void setOffset( double offset ) {
        this.offset = offset;
    }

    public D getOrigin() {
        return this.origin;
    }

    public double getLength() {
        return this.length;
    }

    public double getOffset() {
        return this.offset;
    }

    public void setRadius( double radius ) {
        this.radius = radius;
    }


    public Positioned( D origin, double offset, double length, double radius ) {
        super();
        this.origin = origin;
        this.offset = offset;
        this.length = length;
        this.radius = radius;
    }
}
