// Stand-in for the game's scaled resolution: the window size divided by the largest scale that keeps 320x240.
package net.minecraft.client.b;

import org.lwjgl.opengl.Display;

public class bz {
    private static int scaleFactor = 1;
    private final int width;
    private final int height;

    public bz(net.minecraft.client.N game) {
        int scale = 1;
        // The GUI scale setting is ignored here, unlike the game.
        while (Display.getWidth() / (scale + 1) >= 320 && Display.getHeight() / (scale + 1) >= 240) {
            scale++;
        }
        scaleFactor = scale;
        this.width = Display.getWidth() / scale;
        this.height = Display.getHeight() / scale;
    }

    public static int b() {
        return scaleFactor;
    }

    public int c() {
        return this.width;
    }

    public int e() {
        return this.height;
    }
}
