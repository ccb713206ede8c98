// Stand-in for the game's texture made from an image.
package net.minecraft.client.j;

public class g {
    public final java.awt.image.BufferedImage image;

    public g(java.awt.image.BufferedImage image) {
        this.image = image;
    }
}
