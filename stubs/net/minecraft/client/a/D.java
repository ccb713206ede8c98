// Stand-in for the game's downloaded-image callback: it may change the image, and is told when the texture is ready.
package net.minecraft.client.a;

import java.awt.image.BufferedImage;

public abstract class D {
    public abstract BufferedImage a(BufferedImage image);

    public abstract void a();
}
