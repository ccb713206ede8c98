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

    public boolean isInactive() {
        int flag = PlayerPosition.checkBitwiseZ();
        boolean result = this.active2;
        if (flag == 0) {
            result = !result;
        }
        return result;
    }

    public void setVisible( boolean v2 ) {
        this.visible = v2;
    }

    public void setLocked( boolean b ) {
        this.locked = b;
    }

    public float getHeight() {
        return this.height;
    }

    public double getDepth() {
        return this.depth;
    }


    public void setRadius( double r2 ) {
        this.radius = r2;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public float getWidth() {
        return this.width;
    }

    public void setDepth( double d2 ) {
        this.depth = d2;
    }

    public void setHeight( float f2 ) {
        this.height = f2;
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


    public RenderState(double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat1, float paramFloat2, boolean paramBoolean1, boolean paramBoolean2) {
        super();
        int body = PlayerPosition.checkBitwiseZ();
        this.radius = paramDouble2;
        this.depth = paramDouble1;
        this.angle = paramDouble3;
        this.height = paramFloat1;
        this.width = paramFloat2;
        this.selected = paramBoolean2;
        this.locked = paramBoolean1;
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

    public RenderState() {
        RenderState.previousHeight = RenderState.lastHeight;
        RenderState.previousWidth = RenderState.lastWidth;
        RenderState.lastHeight = this.height;
        RenderState.lastWidth = this.width;
        RenderState.lastLocked = this.locked;
        this.active2 = false;
    }

    public void setAngle( double a2 ) {
        this.angle = a2;
    }

    public void setSelected( boolean b ) {
        this.selected = b;
    }

    public boolean isActive() {
        return this.active2;
    }

    public void setSelectedFlag( boolean value ) {
        this.selected = value;
    }


    public void setWidth( float f2 ) {
        this.width = f2;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
