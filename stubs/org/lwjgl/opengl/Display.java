// Stand-in for the input library's window: its size.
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
}
