// Stand-in for the input library's display mode: size, colour depth and refresh rate.
package org.lwjgl.opengl;

/**
 * Equality here is by identity, whereas LWJGL's DisplayMode compares these four values in equals
 * and hashCode.
 */
public class DisplayMode {
    private final int width;
    private final int height;
    private final int bitsPerPixel;
    private final int frequency;

    public DisplayMode(int width, int height, int bitsPerPixel, int frequency) {
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        this.frequency = frequency;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getBitsPerPixel() {
        return this.bitsPerPixel;
    }

    public int getFrequency() {
        return this.frequency;
    }
}
