// Stand-in for the game's texture helper: reading an image.
package net.minecraft.client.j;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class r {
    public static BufferedImage a(InputStream in) throws IOException {
        return javax.imageio.ImageIO.read(in);
    }
}
