/*
 * Holds a mutable position, width and packed int color through plain getters and setters, and also
 * carries shared static text renderers built once when the class is first initialized. No height
 * is stored, so only x, y and width describe the shape.
 */
package unnamed;

public class ColoredRect implements Dimensional
{
    public float x;
    public float y;
    public float width;
    public int color;

    public ColoredRect(float x, float y, float width, int color)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.color = color;
    }

    public float getX()
    {
        return x;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public float getY()
    {
        return y;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    /**
     * All four renderer fields are static and shared by every caller; this one uses an 18-point
     * plain sans-serif face, and the two boolean flags go unchanged to FontRenderer.
     */
    public static final FontRenderer font = new FontRenderer(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 18), true, true);
    /**
     * Refers to the same instance as font rather than a new renderer, so any state held by one is
     * seen through the other.
     */
    public static final FontRenderer notificationFont = font;
    public static final FontRenderer titleFont = new FontRenderer(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 20), true, true);
    public static final FontRenderer descriptionFont = new FontRenderer(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 16), true, true);
}
