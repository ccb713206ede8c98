/*
 * Builds mipmap chains for a power-of-two pixel array. levelSizes halves width and height down to
 * 1x1, and buildLevels fills each level by blending 2x2 blocks of the level above. toBuffers then
 * copies each level into an IntBuffer. The constructor runs these steps in that order, and makes
 * buffers only when autoMip is set. uploadMipmaps allocates texture storage for levels 1 and up
 * without uploading data. The static initializer decrypts two strings and unpacks one of them into
 * the message parts used by the size warning in levelSizes.
 */
package unnamed;

import java.awt.Dimension;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.GL11;

public class MipmapBuilder
{

    private final int[] pixels;
    private final int height;
    /**
     * Sizes of levels 1 and up; the full-size level is not included, and each entry matches one
     * entry of levels and buffers.
     */
    private final Dimension[] levelSizes;
    private final int width;
    private final int[][] levels;
    private final boolean autoMip;
    private static String[] strings;
    private static final String[] logParts;
    private final String name;
    /**
     * Assigned only when autoMip is true; otherwise it stays null.
     */
    private IntBuffer[] buffers;

    static
    {
        // Must run first, because strings[1] is the packed input read below.
        initStrings();
        final String[] decoded = new String[2];
        int count = 0;
        final String packed = strings[1];
        final int length = packed.length();
        // Length of the first part; each later length is read from the char just after the
        // previous part.
        char partLength = 7;
        int index = -1;
        // Splits the packed string into length-prefixed parts and unmasks each one
        while (true)
        {
            // Skips the length char before each part; starting at -1 makes the first part begin at
            // index 0.
            index++;
            final char[] chars = packed.substring(index, index + partLength).toCharArray();
            int j = 0;
            do
            {
                int key;
                switch (j % 7)
                {
                    case 0:
                        key = 52;
                        break;
                    case 1:
                        key = 93;
                        break;
                    case 2:
                        key = 89;
                        break;
                    case 3:
                        key = 2;
                        break;
                    case 4:
                        key = 73;
                        break;
                    case 5:
                        key = 106;
                        break;
                    default:
                        key = 62;
                        break;
                }
                // Each char is XORed with 105 combined with a key that cycles through seven values
                // by position within the part.
                chars[j] = (char)(chars[j] ^ (105 ^ key));
                j++;
            }
            while (j < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((index += partLength) < length)
            {
                partLength = packed.charAt(index);
                continue;
            }
            // logParts is assigned only after every part is unmasked; decoded has room for two
            // parts.
            logParts = decoded;
            break;
        }
    }

    public static IntBuffer[] toBuffers(final Dimension[] dimensions, final int[][] data)
    {
        // Null dimensions give null rather than an empty array.
        if (dimensions == null)
        {
            return null;
        }
        final IntBuffer[] result = new IntBuffer[dimensions.length];
        for (int i = 0; i < dimensions.length; i++)
        {
            final Dimension dimension = dimensions[i];
            final IntBuffer buffer = net.minecraft.client.a.aN.e(dimension.width * dimension.height);
            final int[] levelData = data[i];
            // The first clear resets position to 0 for put. The second clear rewinds again, so
            // readers start at element 0 with the full capacity as limit. put throws if levelData
            // is longer than width times height.
            buffer.clear();
            buffer.put(levelData);
            buffer.clear();
            result[i] = buffer;
        }
        return result;
    }

    private static String decrypt(final String s, final String s2)
    {
        try
        {
            // The key is the first 8 bytes of the MD5 digest of s2. Cipher mode 2 is DECRYPT_MODE,
            // and it is applied to the Base64-decoded s.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(2, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            // Any failure in hashing, key setup, decoding or decryption yields null.
            ex.printStackTrace();
            return null;
        }
    }

    private static int blendColor(int color1, int color2)
    {
        int alpha1 = (color1 & 0xFF000000) >> 24 & 0xFF;
        int alpha2 = (color2 & 0xFF000000) >> 24 & 0xFF;
        int alpha = (alpha1 + alpha2) / 2;
        // When both colours are transparent, weights of 1 give a plain RGB average and avoid
        // dividing by zero; alpha stays 0.
        if (alpha1 == 0 && alpha2 == 0)
        {
            alpha1 = 1;
            alpha2 = 1;
        }
        else
        {
            // A fully transparent colour takes the other colour's RGB and halves the result alpha
            if (alpha1 == 0)
            {
                color1 = color2;
                alpha /= 2;
            }
            if (alpha2 == 0)
            {
                color2 = color1;
                // For example, alpha1 255 and alpha2 0 give alpha (255+0)/2 = 127, halved here to
                // 63, and the RGB equals color1's.
                alpha /= 2;
            }
        }
        // Each channel is weighted by its colour's alpha, so a more opaque colour pulls the result
        // further toward itself.
        final int red = ((color1 >> 16 & 0xFF) * alpha1 + (color2 >> 16 & 0xFF) * alpha2) / (alpha1 + alpha2);
        final int green = ((color1 >> 8 & 0xFF) * alpha1 + (color2 >> 8 & 0xFF) * alpha2) / (alpha1 + alpha2);
        final int blue = ((color1 & 0xFF) * alpha1 + (color2 & 0xFF) * alpha2) / (alpha1 + alpha2);
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public static int blendFour(final int topLeft, final int topRight, final int bottomRight, final int bottomLeft)
    {
        // Blends the top pair and the bottom pair separately, then blends those two results.
        return blendColor(blendColor(topLeft, topRight), blendColor(bottomRight, bottomLeft));
    }

    public static Dimension[] levelSizes(final int width, final int height, final String name)
    {
        final int potWidth = net.minecraft.k.t.c(width);
        final int potHeight = net.minecraft.k.t.c(height);
        // Goes on only when both helper results equal the inputs; otherwise it warns and returns
        // no levels.
        if (potWidth == width && potHeight == height)
        {
            final List<Dimension> list = new ArrayList<>();
            int levelWidth = potWidth;
            int levelHeight = potHeight;
            while (true)
            {
                levelWidth /= 2;
                levelHeight /= 2;
                // For example, 4x2 gives 2x1, then 1x0 raised to 1x1, and then 0x0 stops the loop,
                // so the result is [2x1, 1x1].
                if (levelWidth <= 0 && levelHeight <= 0)
                {
                    return list.toArray(new Dimension[list.size()]);
                }
                if (levelWidth <= 0)
                {
                    levelWidth = 1;
                }
                if (levelHeight <= 0)
                {
                    levelHeight = 1;
                }
                final int dataSize = levelWidth * levelHeight * 4;
                list.add(new Dimension(levelWidth, levelHeight));
            }
        }
        // The warning joins the log parts with the name, width and height.
        Logger2.warn(new StringBuilder().append(logParts[1]).append(name).append(logParts[0]).append(width).append(strings[0]).append(height).toString());
        return new Dimension[0];
    }

    private static void initStrings()
    {
        strings = new String[2];
        strings[0] = decrypt("cnGC9fDR1gE=", "SgmrP");
        strings[1] = decrypt("Hg088FtVPx827bT6V4h2JALAz4p31dVvbKkUnkGKH5eVSwKTz9ivoJnkWxdN4KRPyj//MwTUkgnPVUtAwRzN4nGcm0usG4YN", "ZEXCH");
    }

    public static void uploadMipmaps(final int width, final int height, final String name)
    {
        final Dimension[] sizes = levelSizes(width, height, name);
        for (int level = 0; level < sizes.length; level++)
        {
            final Dimension dimension = sizes[level];
            // The level index is offset by one because sizes omit the full-size level. The null
            // buffer only allocates storage on the texture bound to GL_TEXTURE_2D.
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level + 1, GL11.GL_RGBA, dimension.width, dimension.height, 0, 32993, 33639, (IntBuffer)null);
        }
    }

    public MipmapBuilder(final String name, final int width, final int height, final int[] pixels, final boolean autoMip)
    {
        this.name = name;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.autoMip = autoMip;
        // The order matters: the sizes feed buildLevels, and the levels feed toBuffers.
        this.levelSizes = levelSizes(width, height, name);
        this.levels = buildLevels(pixels, width, height, this.levelSizes);
        if (autoMip)
        {
            this.buffers = toBuffers(this.levelSizes, this.levels);
        }
    }

    private int averageColor(final int first, final int second)
    {
        return (((first & 0xFF000000) >> 24 & 0xFF) + ((second & 0xFF000000) >> 24 & 0xFF) >> 1 << 24) + ((first & 0xFEFEFE) + (second & 0xFEFEFE) >> 1);
    }

    public static int[][] buildLevels(final int[] sourcePixels, final int sourceWidth, final int sourceHeight, final Dimension[] sizes)
    {
        // Level 0 samples the caller's pixels, using sourceWidth as the row stride; each later
        // level samples the level built before it.
        int[] source = sourcePixels;
        int stride = sourceWidth;
        boolean scale = true;
        final int[][] levels = new int[sizes.length][];
        for (int level = 0; level < sizes.length; level++)
        {
            final Dimension dimension = sizes[level];
            final int width = dimension.width;
            final int height = dimension.height;
            final int[] levelPixels = new int[width * height];
            levels[level] = levelPixels;
            if (scale)
            {
                for (int i = 0; i < width; ++i)
                {
                    for (int j = 0; j < height; ++j)
                    {
                        // Each output pixel blends the 2x2 block at (2i, 2j). For example, from a
                        // 4x2 source, pixel (1,0) of the 2x1 level blends source indices 2, 3, 7
                        // and 6. The source must therefore be at least twice this width and twice
                        // this height.
                        levelPixels[i + j * width] = blendFour(source[i * 2 + 0 + (j * 2 + 0) * stride], source[i * 2 + 1 + (j * 2 + 0) * stride], source[i * 2 + 1 + (j * 2 + 1) * stride], source[i * 2 + 0 + (j * 2 + 1) * stride]);
                    }
                }
            }
            source = levelPixels;
            stride = width;
            // Once a side has shrunk to one pixel the 2x2 sampling would run past the source
            if (width <= 1 || height <= 1)
            {
                scale = false;
            }
        }
        return levels;
    }
}
