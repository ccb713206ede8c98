/*
 * Option holding the size, angle, depth and flags of one rendered item. The static last and
 * previous fields record sizes across instances built with the no-arg constructor. The final
 * active2 flag records which constructor built the instance.
 */
package unnamed;

public class RenderState extends AbstractOption {

    public static float lastHeight;
    private float height;
    private double angle;
    private float width;
    private boolean locked;
    private double radius;
    public static float previousHeight;
    private boolean selected;
    public static float previousWidth;
    private boolean visible;
    private final boolean active2;
    public static boolean lastLocked;
    private double depth;
    public static float lastWidth;

    /**
     * Returns active2 unchanged when checkBitwiseZ is nonzero and inverts it when that value is 0.
     * For an instance from the seven-argument constructor, that gives false and true respectively.
     */
    public boolean isInactive() {
        int flag = PlayerPosition.checkBitwiseZ();
        boolean result = this.active2;
        if (flag == 0) {
            result = !result;
        }
        return result;
    }

    public void setVisible( boolean visible ) {
        this.visible = visible;
    }

    public void setLocked( boolean locked ) {
        this.locked = locked;
    }

    public float getHeight() {
        return this.height;
    }

    public double getDepth() {
        return this.depth;
    }


    public void setRadius( double radius ) {
        this.radius = radius;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public float getWidth() {
        return this.width;
    }

    public void setDepth( double depth ) {
        this.depth = depth;
    }

    public void setHeight( float height ) {
        this.height = height;
    }

    public double getRadius() {
        return this.radius;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public double getAngle() {
        return this.angle;
    }


    /**
     * Always leaves active2 true, so isActive reports true for every instance built here.
     */
    public RenderState(double depth, double radius, double angle, float height, float width, boolean locked, boolean selected) {
        super();
        int body = PlayerPosition.checkBitwiseZ();
        this.radius = radius;
        this.depth = depth;
        this.angle = angle;
        this.height = height;
        this.width = width;
        this.selected = selected;
        this.locked = locked;
        if (body != 0) {
            net.minecraft.k.k.b(new int[4]);
        }
        this.active2 = true;
    }

    public boolean isDegenerate() {
        int body = PlayerPosition.checkBitwiseMode();
        double cmp1 = this.height - this.height;
        double cmp2 = this.width - this.width;
        if (body == 0) {
            return Math.abs(cmp1) != 0.0;
        }
        return Math.abs(cmp1) != 0.0 || Math.abs(cmp2) != 0.0;
    }

    /**
     * Moves the last values into previous, then stores this instance's height, width and locked.
     * Those fields still hold their defaults (0, 0 and false) at this point, so the last values
     * are reset to those. active2 is false for instances built here.
     */
    public RenderState() {
        RenderState.previousHeight = RenderState.lastHeight;
        RenderState.previousWidth = RenderState.lastWidth;
        RenderState.lastHeight = this.height;
        RenderState.lastWidth = this.width;
        RenderState.lastLocked = this.locked;
        this.active2 = false;
    }

    public void setAngle( double angle ) {
        this.angle = angle;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
    }

    public boolean isActive() {
        return this.active2;
    }

    /**
     * Writes the same field as setSelected.
     */
    public void setSelectedFlag( boolean value ) {
        this.selected = value;
    }


    public void setWidth( float width ) {
        this.width = width;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
