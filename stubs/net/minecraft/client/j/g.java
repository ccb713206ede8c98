// Stand-in for the game's texture made from an image: it keeps the image and a texture id.
package net.minecraft.client.j;

import java.awt.image.BufferedImage;

public class g implements t {
    private static int nextId = 1;
    public BufferedImage image;
    private final int id = nextId++;

    public g(BufferedImage image) {
        this.image = image;
    }

    public int b() {
        return this.id;
    }

    public void a(net.minecraft.client.D.o resources) throws java.io.IOException {
    }

    public void c() {
    }

    public unnamed.TextureHandle a() {
        return null;
    }

    public void a(boolean blur, boolean mipmap) {
    }
}
