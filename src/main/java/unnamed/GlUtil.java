/*
 * Static helpers for OpenGL drawing code. They convert between pixel and scaled GUI coordinates
 * using a scale factor built from the client's u_2 and b_2 values and its settings, and unpack
 * colours into four floats for t.b. They also create, fill and delete GL buffers and textures. Ids
 * from createBuffer and createTexture collect in two shared static lists until cleanup deletes
 * them all and empties both lists.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

public class GlUtil {
    public static List<Integer> bufferIds = new ArrayList<>();
    public static List<Integer> textureIds = new ArrayList<>();
    private static final Random random = new Random();

    /**
     * The arguments are scaled corners with Y growing downward, while glScissor takes pixels from
     * a bottom-left origin. With scale 2, b_2 of 480, y1 of 10 and y2 of 50, the box starts at
     * pixel Y 380 and is 80 high.
     */
    public static void setScissor(float x1, float y1, float x2, float y2) {
        int scaleFactor = GlUtil.getScaleFactor();
        GL11.glScissor((int) (x1 * (float) scaleFactor),(int) ((float) net.minecraft.client.N.j().b_2 - y2 * (float) scaleFactor), (int) ((x2 - x1) * (float) scaleFactor), (int) ((y2 - y1) * (float) scaleFactor));
    }

    public static int createBuffer() {
        int bufferId = GL15.glGenBuffers();
        bufferIds.add(bufferId);
        // Leaves the new buffer bound to GL_ARRAY_BUFFER so the caller can fill it right away.
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, bufferId);
        return bufferId;
    }

    public static Color randomColor() {
        return GlUtil.randomHueColor(1000, 0.6f);
    }

    public static int getMouseY() {
        // LWJGL counts Y from the bottom, so the raw value is rescaled and flipped. With b_2 of
        // 480 and scale 2, raw 0 maps to 239 and raw 479 maps to 0.
        return GlUtil.getScaledHeight() - Mouse.getY() * GlUtil.getScaledHeight() / net.minecraft.client.N.j().b_2 - 1;
    }

    public static void setColor(int color) {
        // Reads the int as ARGB: 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255, about
        // 0.5.
        net.minecraft.client.a.t.b((float) (color >> 16 & 0xFF) / 255.0f, (float) (color >> 8 & 0xFF) / 255.0f, (float) (color & 0xFF) / 255.0f, (float) (color >> 24 & 0xFF) / 255.0f);
    }

    public static int getMouseX() {
        return Mouse.getX() * GlUtil.getScaledWidth() / net.minecraft.client.N.j().u_2;
    }

    public static int getScaledWidth() {
        return net.minecraft.client.N.j().u_2 / GlUtil.getScaleFactor();
    }

    public static int uploadImage(int textureId, BufferedImage image, int filter, int wrapMode) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
        ByteBuffer buffer = BufferUtils.createByteBuffer(image.getWidth() * image.getHeight() * 4);
        for (int y = 0; y < image.getHeight(); ++y) {
            for (int x = 0; x < image.getWidth(); ++x) {
                int pixel = pixels[y * image.getWidth() + x];
                buffer.put((byte) (pixel >> 16 & 0xFF));
                buffer.put((byte) (pixel >> 8 & 0xFF));
                buffer.put((byte) (pixel & 0xFF));
                // Moving alpha from the top byte to the fourth byte turns each ARGB int from
                // getRGB into RGBA byte order, which matches GL_RGBA in uploadTexture.
                buffer.put((byte) (pixel >> 24 & 0xFF));
            }
        }
        buffer.flip();
        return GlUtil.uploadTexture(textureId, image.getWidth(), image.getHeight(), buffer, filter, wrapMode);
    }

    public static int getScaledHeight() {
        return net.minecraft.client.N.j().b_2 / GlUtil.getScaleFactor();
    }

    public static boolean isPointInRect(int x, int y, int width, int height, int pointX, int pointY) {
        // Left and right edges are inclusive but the bottom edge is exclusive: with x and y at 0
        // and size 10, pointX 10 is inside while pointY 10 is not.
        return pointX >= x && pointX <= x + width && pointY >= y && pointY < y + height;
    }

    public static void setColorRgba(float red, float green, float blue, float alpha) {
        net.minecraft.client.a.t.b(red, green, blue, alpha);
    }

    public static Color randomHueColor(int range, float brightness) {
        float hue = random.nextFloat();
        int offset = random.nextInt(range);
        // Saturation is (offset + range) / (2 * range), so an offset from 0 to range - 1 gives
        // values from 0.5 up to just under 1; with range 1000 the top value is 1999/2000.
        return GlUtil.hsbColor(hue, (float) (offset + range) / (range + range), brightness);
    }

    public static int createTexture() {
        int textureId = GL11.glGenTextures();
        textureIds.add(textureId);
        return textureId;
    }

    public static void setColor(Color color) {
        net.minecraft.client.a.t.b((float) color.getRed() / 255.0f, (float) color.getGreen() / 255.0f, (float) color.getBlue() / 255.0f, (float) color.getAlpha() / 255.0f);
    }

    public static int getScaleFactor() {
        int scaleFactor = 1;
        boolean isUnicode = net.minecraft.client.N.j().A();
        int guiScale = net.minecraft.client.N.j().aH.a7;
        // a setting of 0 lets the window size alone decide the scale
        if (guiScale == 0) {
            guiScale = 1000;
        }
        // Each step must keep u_2 at least 320 and b_2 at least 240 per unit. For example, 1920 by
        // 1080 with no cap stops at 4, because 1080 / 5 is 216.
        while (scaleFactor < guiScale && net.minecraft.client.N.j().u_2 / (scaleFactor + 1) >= 320 && net.minecraft.client.N.j().b_2 / (scaleFactor + 1) >= 240) {
            ++scaleFactor;
        }
        // When isUnicode holds, odd factors above 1 drop by one, so 3 becomes 2 while 1 stays 1.
        if (isUnicode && scaleFactor % 2 != 0 && scaleFactor != 1) {
            --scaleFactor;
        }
        return scaleFactor;
    }

    public static int uploadTexture(int textureId, int width, int height, ByteBuffer data, int filter, int wrapMode) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrapMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrapMode);
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, data);
        // Unbinding afterwards leaves no texture bound for later drawing.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        return textureId;
    }

    public static Color hsbColor(float hue, float saturation, float brightness) {
        return Color.getHSBColor(hue, saturation, brightness);
    }

    public static void cleanup() {
        // Unbinds both targets before deleting, and the lists are cleared afterwards so a second
        // call deletes nothing twice.
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        Iterator<Integer> iterator = bufferIds.iterator();
        while (iterator.hasNext()) {
            int bufferId = iterator.next();
            GL15.glDeleteBuffers(bufferId);
        }
        iterator = textureIds.iterator();
        while (iterator.hasNext()) {
            int textureId = iterator.next();
            GL11.glDeleteTextures(textureId);
        }
        bufferIds.clear();
        textureIds.clear();
    }

    public static int loadTexture(int textureId, File textureFile, int filter, int wrapMode) throws IOException {
        BufferedImage image = ImageIO.read(textureFile);
        return GlUtil.uploadImage(textureId, image, filter, wrapMode);
    }

    public static void setScissorRect(int[] rect) {
        GlUtil.setScissor(rect[0], rect[1], rect[0] + rect[2], rect[1] + rect[3]);
    }
}
