// Stand-in for the game's texture made from an image: it keeps the image and a texture id.
package net.minecraft.client.j;

import java.awt.image.BufferedImage;

public class g {
    private static int nextId = 1;
    public final BufferedImage image;
    private final int id = nextId++;

    public g(BufferedImage image) {
        this.image = image;
    }

    public int b() {
        return this.id;
    }
}
