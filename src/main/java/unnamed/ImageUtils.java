/*
 * Turns a texture's name into a location, using a table of strings unpacked once at class load,
 * and registers a new download entry with the texture manager when no ready one exists.
 * Separately, it pads images onto a larger canvas. The static initializer runs initEncodedStrings
 * and fills strings before any static method here can run, so loadTexture can index strings[0..2]
 * directly.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.commons.io.FilenameUtils;

public class ImageUtils {
    /**
     * Does nothing for a null or empty name. A missing entry, one of another type, or an E whose p
     * is still null gets a fresh E with a TextureUpdateTask, registered under the location. An
     * existing E whose p is true has the location passed to texture.a. If p is false, nothing
     * happens.
     */
    public static void loadTexture(net.minecraft.client.q.a texture) {
        String name = texture.y_5();

        if (name == null || name.isEmpty()) return;

        String fileName = strings[1] + name + strings[0];
        // getBaseName drops any directory and extension, so a file name ending in dir/skin.png
        // yields skin, and only that part goes into the location.
        String baseName = FilenameUtils.getBaseName(fileName);
        net.minecraft.ar.p location = new net.minecraft.ar.p(String.valueOf(strings[2]) + baseName);
        net.minecraft.client.j.v manager = net.minecraft.client.N.j().az();
        net.minecraft.client.j.t abstractTexture = manager.a(location);

        if (abstractTexture == null || !(abstractTexture instanceof net.minecraft.client.a.E) || ((net.minecraft.client.a.E)abstractTexture).p == null) {
            TextureUpdateTask task = new TextureUpdateTask(texture, location);
            net.minecraft.client.a.E downloadTexture = new net.minecraft.client.a.E(null, fileName, null, task);
            // The new entry is registered under the same location that the lookup above uses, so a
            // repeat call finds it instead of creating another.
            downloadTexture.k = true;
            manager.a(location, downloadTexture);
        } else if (abstractTexture instanceof net.minecraft.client.a.E && Boolean.valueOf(((net.minecraft.client.a.E)abstractTexture).p).booleanValue()) {
            texture.a(location);
        }
    }

    /**
     * The canvas starts at 64x32, and both sides double together until it covers the source,
     * keeping a 2:1 ratio. A 100x40 image gives 128x64, and a 64x64 one also gives 128x64. Type 2
     * is TYPE_INT_ARGB, so the area outside the source, which is drawn at the top-left, stays
     * transparent.
     */
    public static BufferedImage padToPowerOfTwo(BufferedImage cachedImage) {
        int width = 64;
        int height = 32;
        int cachedWidth = cachedImage.getWidth();
        int cachedHeight = cachedImage.getHeight();
        while (width < cachedWidth || height < cachedHeight) {
            width *= 2;
            height *= 2;
        }
        BufferedImage tex = new BufferedImage(width, height, 2);
        Graphics g = tex.getGraphics();
        g.drawImage(cachedImage, 0, 0, null);
        g.dispose();
        return tex;
    }

    private static String[] encodedStrings;
    private static final String[] strings;

    private static void initEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decryptString("", "");
    }

    /**
     * Base64-decodes the data as UTF-8, then XORs each char with the key char at its index modulo
     * the key length; with a three-char key, the fifth char uses key char 1.
     */
    private static String decryptString(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int idx = 0;
        for (char c : data.toCharArray()) {
            sb.append((char)(c ^ keyChars[idx % keyChars.length]));
            ++idx;
        }
        return sb.toString();
    }

    // Splits the packed table into segments (each after the first prefixed by its length)
    // and unmasks every char with a rotating key.
    static {
        ImageUtils.initEncodedStrings();
        String[] tmpStrings = new String[3];
        int idx = 0;
        String str = ImageUtils.encodedStrings[0];
        int length = str.length();
        // segmentIdx starts at -1 so the first increment lands on 0, and the first segment covers
        // chars 0–3. segmentIdx then moves to 4, the char there gives the next length, and the
        // increment at the loop top skips that length char.
        int segmentIdx = -1;
        int segmentLength = 4;
        while (true) {
            segmentIdx++;
            char[] chars = str.substring(segmentIdx, segmentIdx + segmentLength).toCharArray();
            int keyIdx = 0;
            do {
                int n;
                // The mask cycles through seven values by position within the segment, and each is
                // XORed again with 3 before use.
                switch (keyIdx % 7) {
                    case 0: {
                        n = 48;
                        break;
                    }
                    case 1: {
                        n = 53;
                        break;
                    }
                    case 2: {
                        n = 94;
                        break;
                    }
                    case 3: {
                        n = 95;
                        break;
                    }
                    case 4: {
                        n = 114;
                        break;
                    }
                    case 5: {
                        n = 102;
                        break;
                    }
                    default: {
                        n = 62;
                        break;
                    }
                }
                chars[keyIdx] = (char)(chars[keyIdx] ^ (3 ^ n));
                ++keyIdx;
            } while (keyIdx < chars.length);
            // loadTexture reads indices 0 to 2 of this three-slot array.
            tmpStrings[idx++] = new String(chars).intern();
            if ((segmentIdx += segmentLength) >= length) break;
            segmentLength = str.charAt(segmentIdx);
        }
        strings = tmpStrings;
    }
}
