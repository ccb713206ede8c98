/*
 * Base for panel controls: stores an offset relative to a CategoryPanel, a size and a visibility
 * flag, gives empty mouse handlers for subclasses to override, and tests hits by adding the
 * panel's origin to its own offset. Static fields share one client instance, and a bz built from
 * it, across every widget from class initialization onward.
 */
package unnamed;

import java.awt.Color;

import net.minecraft.client.r.D;

public abstract class Widget
{
    private final CategoryPanel bounds;
    public double x;
    public double y;
    public double width;
    public double height;
    public Setting2 parent;
    protected static net.minecraft.client.N minecraft = net.minecraft.client.N.j();
    /**
     * Built once from the shared client when the class is first initialized, not per widget.
     */
    public static net.minecraft.client.b.bz screen = new net.minecraft.client.b.bz(minecraft);
    protected static Color backgroundColor = new Color(26, 26, 26);
    /**
     * Starts false, so a new widget is not visible until setVisible(true) is called.
     */
    private boolean visible;

    /**
     * Takes int coordinates but stores them as doubles, which the int getters truncate again.
     */
    public Widget(CategoryPanel bounds, int x, int y, int width, int height)
    {
        this.bounds = bounds;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        // creates the shared state array when none is set
        if (D.c_4() == null)
        {
            net.minecraft.k.k.b(new int[5]);
        }
    }

    public CategoryPanel getBounds()
    {
        return this.bounds;
    }

    /**
     * Always true in this base class; subclasses can override it.
     */
    public boolean isEnabled()
    {
        return true;
    }

    public void onMouseClicked(int mouseX, int mouseY)
    {
    }

    public void onMouseMoved(int mouseX, int mouseY)
    {
    }

    public void onMouseDragged(int mouseX, int mouseY, int button)
    {
    }

    public void onMouseReleased(int mouseX, int mouseY, int state)
    {
    }
    
    public boolean isMouseOver(int mouseX, int mouseY)
    {
        // Both edges are exclusive and the panel-plus-offset origin is truncated to int first;
        // e.g. panel x 10.7 plus x 5 gives 15, so with width 20 only mouseX 16 through 34 count.
        boolean insideX = mouseX > (int) (bounds.getX() + this.x) && mouseX < (int) (bounds.getX() + this.x) + this.width;
        boolean insideY = mouseY > (int) (bounds.getY() + this.y) && mouseY < (int) (bounds.getY() + this.y) + this.height;

        // replaces the shared state array while a state object exists
        if (net.minecraft.k.k.d() != null)
        {
            D.a(new int[4]);
        }

        // Both operands are already computed booleans, so the non-short-circuit & gives the same
        // result as &&.
        return insideX & insideY;
    }

    public int getWidth()
    {
        return (int)this.width;
    }
    
    public void setHeight(int height) {
    	this.height = height;
    }

    public void setX(double x) {
    	this.x = x;
	}
    
    /**
     * Fixed at 0 in this base class.
     */
    public double getDepth()
    {
        return 0.0D;
    }

    
    public int getHeight()
    {
        return (int) this.height;
    }
    
    public int getX() {
    	return (int) this.x;
    }
    
    public int getY() {
    	return (int) this.y;
    }

    public void setY(int y)
    {
        this.y = y;
    }

	/**
	 * Returns the value just stored, which always equals the argument.
	 */
	public boolean setVisible(boolean visible) {
		this.visible = visible;
		return this.visible;
	}
	
	public boolean isVisible() {
		return this.visible;
	}
}
