// Stand-in for the input library's window: its size, the only display mode it has.
package org.lwjgl.opengl;

public class Display {
    private static int width = 854;
    private static int height = 480;

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    /**
     * LWJGL lists every mode the monitor supports.
     */
    public static DisplayMode[] getAvailableDisplayModes() {
        return new DisplayMode[] {new DisplayMode(width, height, 32, 60)};
    }
}
