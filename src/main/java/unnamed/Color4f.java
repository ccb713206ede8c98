/*
 * Holds a colour as four float components and converts it to and from java.awt.Color, mapping each
 * 0–255 channel to 0–1 by dividing by 255 and back by multiplying by 255 and rounding.
 */
package unnamed;

import java.awt.Color;
import java.io.Serializable;

public class Color4f
        extends NameTable
        implements Serializable {
    static final long serialVersionUID = 8577680141580006740L;

    public Color4f() {
    }

    /**
     * Each AWT channel becomes channel/255, so a red of 128 is stored as about 0.502.
     */
    public Color4f(Color color) {
        super((float)color.getRed() / 255.0f, (float)color.getGreen() / 255.0f, (float)color.getBlue() / 255.0f, (float)color.getAlpha() / 255.0f);
    }

    public Color4f(Vector4fData v) {
        super(v);
    }

    public Color4f(NameTable clr) {
        super(clr);
    }

    public Color4f(float[] clr) {
        super(clr);
    }

    public Color4f(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public Color4f(Color4f clr) {
        super(clr);
    }

    public final Color toColor() {
        // Rounding makes the round trip exact: 0.502 * 255 is about 128.0 and rounds to 128. A
        // component outside 0..1 gives a value outside 0..255, which the Color constructor rejects
        // with IllegalArgumentException.
        int red = Math.round(this.red * 255.0f);
        int green = Math.round(this.green * 255.0f);
        int blue = Math.round(this.blue * 255.0f);
        int alpha = Math.round(this.alpha * 255.0f);
        return new Color(red, green, blue, alpha);
    }

    public final void setColor(Color c) {
        this.red = (float) c.getRed() / 255.0f;
        this.green = (float)c.getGreen() / 255.0f;
        this.blue = (float)c.getBlue() / 255.0f;
        this.alpha = (float)c.getAlpha() / 255.0f;
    }
}
