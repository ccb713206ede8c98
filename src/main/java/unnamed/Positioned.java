package unnamed;

import net.minecraft.U.D;

public class Positioned extends AbstractOption {
    private double radius;
    private double length;
    private double offset;
    private D origin;

    public void setLength( double l ) {
        this.length = l;
    }

    public double getRadius() {
        return this.radius;
    }

    public void setOrigin( D e ) {
        this.origin = e;
    }

    public void setOffset( double o ) {
        this.offset = o;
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

    public void setRadius( double r2 ) {
        this.radius = r2;
    }


    public Positioned( D origin, double offset, double length, double radius ) {
        super();
        this.origin = origin;
        this.offset = offset;
        this.length = length;
        this.radius = radius;
    }
}
