/*
 * Provides static texture helpers for a game client. The class initializer first fills a small
 * fallback table, then XOR-decodes a segmented text table into `strings`, which the public
 * constants and most path-building code read by fixed index. `loadTextures` fills the public
 * sprite fields through the manager returned by `getTextureManager`, and `reloadTextures` calls it
 * inside a fixed sequence of reload steps. Other methods scale images with AWT, read and rebuild
 * mipmap frames on sprites, write GL texture levels to image files and find sizes with doubling
 * loops. Many methods read `Flags.on()` or `Flags.off()` once and branch on whether that value is
 * zero.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

public class TextureUtils {
    /**
     * Base64-decodes the input, reads the bytes as UTF-8 text, then XORs each char with the key
     * char at the same position modulo the key length. With a three-char key, the fourth input
     * char uses key char 0 again. The key length is the modulus, so the key must hold at least one
     * char whenever the decoded input does.
     */
    private static String decodeXorBase64(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = 0;
        for (char c : input.toCharArray()) {
            out.append((char) (c ^ keyChars[k % keyChars.length]));
            k++;
        }
        return out.toString();
    }

    /**
     * Set once by `initStringTable`, before the static table decode runs. Slot 9 supplies the
     * second encoded table, and other slots are read by `parentPath`, `dumpTextureLevels`,
     * `logTextureLevels` and `resolveResourcePath`.
     */
    private static String[] fallbackStrings;

    /**
     * Hashes the password and keeps the first 8 digest bytes as the DES key, since `Arrays.copyOf`
     * truncates to that length. It then decrypts the Base64-decoded ciphertext. Any exception is
     * printed and turned into a null return, so callers see null rather than a thrown error.
     */
    private static String decryptDes(String encrypted, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decoded = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like `decryptDes`, but uses the whole digest as the key. Failures are printed and
     * yield null.
     */
    private static String decryptWithDigest(String encrypted, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(digest, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decoded = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills all ten fallback slots in a fixed order. It must run before the table loop in the
     * static block, which reads slot 9.
     */
    private static void initStringTable() {
        fallbackStrings = new String[10];
        fallbackStrings[0] = decodeXorBase64("", "");
        fallbackStrings[1] = decryptDes("", "");
        fallbackStrings[2] = decodeXorBase64("", "");
        fallbackStrings[3] = decodeXorBase64("", "");
        fallbackStrings[4] = decryptWithDigest("", "");
        fallbackStrings[5] = decodeXorBase64("", "");
        fallbackStrings[6] = decodeXorBase64("", "");
        fallbackStrings[7] = decryptWithDigest("", "");
        fallbackStrings[8] = decryptWithDigest("", "");
        fallbackStrings[9] = decryptWithDigest("", "");
    }


    /**
     * Has 103 slots, filled in segment order across both encoded tables. Any slot past the last
     * decoded segment stays null.
     */
    private static final String[] strings;

    static {
        initStringTable();
        String[] decoded = new String[103];
        int stringCount = 0;
        String encodedTable = "";
        int tableLength = "".length();
        // Starts at -1 so that the increment at the top of the loop lands on 0. After that, the
        // increment skips the length char that precedes each later segment.
        int readIndex = -1;
        // Only the first segment has a fixed length. Each later length is the numeric value of the
        // char right after the previous segment.
        int segmentLength = 12;
        int keyMask = 8;
        boolean fallbackTable = false;
        while (true) {
            readIndex++;
            String chunk = encodedTable.substring(readIndex, readIndex + segmentLength);
            char[] chars = chunk.toCharArray();
            int i = 0;
            // the first char of a segment is always decoded, even for empty segments
            do {
                // The key for position i is `keyMask` XOR one of seven offsets, chosen by i modulo
                // 7. With `keyMask` 8, position 0 uses 8^106 = 98, and position 7 wraps back to
                // the same offset.
                int variant = i % 7;
                int keyOffset;
                if (variant == 0) {
                    keyOffset = 106;
                } else if (variant == 1) {
                    keyOffset = 12;
                } else if (variant == 2) {
                    keyOffset = 125;
                } else if (variant == 3) {
                    keyOffset = 27;
                } else if (variant == 4) {
                    keyOffset = 36;
                } else if (variant == 5) {
                    keyOffset = 85;
                } else {
                    keyOffset = 3;
                }
                chars[i] = (char) (chars[i] ^ (keyMask ^ keyOffset));
                i++;
            } while (i < chars.length);
            // Each segment yields exactly one slot, in order. Interning makes equal decoded
            // strings share one instance.
            decoded[stringCount++] = new String(chars).intern();
            // This moves `readIndex` onto the char that follows the segment. While that char is
            // inside the table, its value is the next segment length.
            readIndex += segmentLength;
            if (readIndex < tableLength) {
                segmentLength = encodedTable.charAt(readIndex);
                continue;
            }
            // The second table running out ends decoding. The first table running out switches to
            // the fallback table below.
            if (fallbackTable) {
                break;
            }
            // continue with the second table, which uses its own key
            encodedTable = fallbackStrings[9];
            tableLength = encodedTable.length();
            // In the second table, position 0 uses key 91^106 = 49.
            segmentLength = 13;
            readIndex = -1;
            keyMask = 91;
            fallbackTable = true;
        }
        strings = decoded;
    }


    private static final IntBuffer intBuffer = net.minecraft.client.a.aN.e(256);

    /**
     * Each `STR_n` constant copies slot n when the class initializes. Reordering or inserting
     * table segments therefore shifts every constant.
     */
    public static final String STR_1 = strings[1];

    public static final String STR_2 = strings[2];

    public static final String STR_3 = strings[3];

    public static final String STR_6 = strings[6];

    public static final String STR_8 = strings[8];

    public static final String STR_10 = strings[10];

    public static final String STR_11 = strings[11];

    public static final String STR_12 = strings[12];

    public static final String STR_14 = strings[14];

    public static final String STR_15 = strings[15];

    public static final String STR_16 = strings[16];

    public static final String STR_17 = strings[17];

    public static final String STR_18 = strings[18];

    public static final String STR_19 = strings[19];

    public static final String STR_20 = strings[20];

    public static final String STR_21 = strings[21];

    public static final String STR_22 = strings[22];

    public static final String STR_23 = strings[23];

    public static final String STR_25 = strings[25];

    public static final String STR_26 = strings[26];

    public static final String STR_27 = strings[27];

    public static final String STR_28 = strings[28];

    public static final String STR_29 = strings[29];

    public static final String STR_31 = strings[31];

    public static final String STR_34 = strings[34];

    public static final String STR_35 = strings[35];

    public static final String STR_36 = strings[36];

    public static final String STR_39 = strings[39];

    public static final String STR_40 = strings[40];

    public static final String STR_41 = strings[41];

    public static final String STR_42 = strings[42];

    public static final String STR_43 = strings[43];

    public static final String STR_44 = strings[44];

    public static final String STR_48 = strings[48];

    public static final String STR_50 = strings[50];

    public static final String STR_51 = strings[51];

    public static final String STR_52 = strings[52];

    public static final String STR_53 = strings[53];

    public static final String STR_55 = strings[55];

    public static final String STR_56 = strings[56];

    public static final String STR_59 = strings[59];

    public static final String STR_60 = strings[60];

    public static final String STR_61 = strings[61];

    public static final String STR_62 = strings[62];

    public static final String STR_64 = strings[64];

    public static final String STR_66 = strings[66];

    public static final String STR_67 = strings[67];

    public static final String STR_68 = strings[68];

    public static final String STR_70 = strings[70];

    public static final String STR_71 = strings[71];

    public static final String STR_73 = strings[73];

    public static final String STR_74 = strings[74];

    public static final String STR_76 = strings[76];

    public static final String STR_77 = strings[77];

    public static final String STR_78 = strings[78];

    public static final String STR_80 = strings[80];

    public static final String STR_86 = strings[86];

    public static final String STR_87 = strings[87];

    public static final String STR_88 = strings[88];

    public static final String STR_89 = strings[89];

    public static final String STR_92 = strings[92];

    public static final String STR_93 = strings[93];

    public static final String STR_96 = strings[96];

    public static final String STR_98 = strings[98];

    public static final String STR_99 = strings[99];

    public static final String STR_100 = strings[100];

    public static final String STR_101 = strings[101];

    /**
     * The sprite fields stay null until `loadTextures` runs while a texture manager exists. Each
     * `reloadTextures` call reassigns them.
     */
    public static net.minecraft.client.j.q sprite54;

    public static net.minecraft.client.j.q sprite97;

    public static net.minecraft.client.j.q sprite7;

    public static net.minecraft.client.j.q sprite30;

    public static net.minecraft.client.j.q sprite83;

    public static net.minecraft.client.j.q sprite75;

    public static net.minecraft.client.j.q sprite37;

    public static net.minecraft.client.j.q sprite90;

    public static net.minecraft.client.j.q sprite91;

    public static net.minecraft.client.j.q sprite32;

    public static net.minecraft.client.j.q sprite84;

    public static net.minecraft.client.j.q sprite47;

    public static net.minecraft.client.j.q sprite0;

    public static net.minecraft.client.j.q sprite38;

    public static net.minecraft.client.j.q sprite94;

    public static net.minecraft.client.j.q sprite95;

    public static net.minecraft.client.j.q sprite45;

    public static net.minecraft.client.j.q sprite65;

    /**
     * When the flag is nonzero, this doubles 1 `exponent` times: exponent 3 gives 8, and 0 or a
     * negative exponent gives 1. Exponent 31 overflows to `Integer.MIN_VALUE`, and 32 gives 0.
     * When the flag is zero and exponent is at least 1, the first pass returns 2.
     */
    public static int nextPowerOfTwo(int exponent) {
        int flag = Flags.on();
        int power = 1;
        for (int count = 0; count < exponent; count++) {
            int doubled = power * 2;
            if (flag == 0) {
                return doubled;
            }
            power = doubled;
        }
        return power;
    }

    /**
     * Returns the text before the last '/': "a/b/c" gives "a/b", and "/x" gives an empty string. A
     * path with no '/' gets `fallbackStrings[3]` instead.
     */
    public static String parentPath(String path) {
        int slash = path.lastIndexOf('/');
        if (slash < 0) {
            return fallbackStrings[3];
        }
        return path.substring(0, slash);
    }

    /**
     * Does nothing when there is no manager. The first sixteen sprites are looked up by slot 82
     * followed by their own slot; the last two use slot 58 as the prefix.
     */
    public static void loadTextures() {
        net.minecraft.client.j.k textureManager = getTextureManager();
        if (textureManager != null) {
            String prefix = strings[82];
            sprite54 = textureManager.c(prefix + strings[54]);
            sprite97 = textureManager.c(prefix + strings[97]);
            sprite7 = textureManager.c(prefix + strings[7]);
            sprite30 = textureManager.c(prefix + strings[30]);
            sprite83 = textureManager.c(prefix + strings[83]);
            sprite75 = textureManager.c(prefix + strings[75]);
            sprite37 = textureManager.c(prefix + strings[37]);
            sprite90 = textureManager.c(prefix + strings[90]);
            sprite91 = textureManager.c(prefix + strings[91]);
            sprite32 = textureManager.c(prefix + strings[32]);
            sprite84 = textureManager.c(prefix + strings[84]);
            sprite47 = textureManager.c(prefix + strings[47]);
            sprite0 = textureManager.c(prefix + strings[0]);
            sprite38 = textureManager.c(prefix + strings[38]);
            sprite94 = textureManager.c(prefix + strings[94]);
            sprite95 = textureManager.c(prefix + strings[95]);
            String otherPrefix = strings[58];
            sprite45 = textureManager.c(otherPrefix + strings[45]);
            sprite65 = textureManager.c(otherPrefix + strings[65]);
        }
    }

    /**
     * Passes `textureId` to `setMipmapLevel`, sets two pixel-store parameters to 1, and creates
     * the parent directories. It then deletes old level files and writes each level from 0 to
     * `maxLevel` as an image file.
     */
    public static void dumpTextureLevels(String path, int textureId, int maxLevel, int width, int height) {
        setMipmapLevel(textureId);
        int flag = Flags.off();
        GL11.glPixelStorei(3333, 1);
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);

        File file = new File(path);
        File parent = file.getParentFile();
        if (flag != 0 || parent != null)
            parent.mkdirs();

        int level = 0;
        while (level < 16) {
            // Clears up to 16 old level files, whose names are built from `path`,
            // `fallbackStrings[6]`, the level and slot 72. A failed delete is ignored because its
            // result is unchecked.
            File oldFile = new File(path + fallbackStrings[6] + level + strings[72]);
            oldFile.delete();
            level++;
            if (flag != 0) {
                break;
            }
        }
        // Resets the counter, which the delete loop leaves at 16 when it runs all passes.
        if (flag == 0) {
            level = 0;
        }

        while (level <= maxLevel) {
            File levelFile = new File(
                new StringBuilder().append(path).append(fallbackStrings[7]).append(level).append(strings[57]).toString());

            // Each level halves both sides by shifting: width 256 at level 3 gives 32. `maxLevel`
            // must keep both sides above zero, since a zero side makes the `BufferedImage`
            // constructor below throw outside the try.
            int levelWidth = width >> level;
            int levelHeight = height >> level;
            int pixelCount = levelWidth * levelHeight;
            IntBuffer buffer = BufferUtils.createIntBuffer(pixelCount);
            int[] pixels = new int[pixelCount];
            // The level's pixels land in the direct buffer and are then copied into an int array.
            // That array fills an image of type 2, which is `TYPE_INT_ARGB`.
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, level, 32993, 33639, buffer);
            buffer.get(pixels);
            BufferedImage image = new BufferedImage(levelWidth, levelHeight, 2);
            image.setRGB(0, 0, levelWidth, levelHeight, pixels, 0, levelWidth);
            // A failed write is logged with the file name, the exception class and its message,
            // and the loop goes on to the next level.
            try {
                ImageIO.write(image, strings[85], levelFile);
                Logger2.log(
                    new StringBuilder().append(strings[79]).append(levelFile).toString());
            } catch (Exception e) {
                Logger2.warn(
                    new StringBuilder().append(strings[4]).append(levelFile).toString());

                Logger2.warn(
                    new StringBuilder().append(fallbackStrings[8]).append(e.getClass().getName())
                        .append(strings[5]).append(e.getMessage()).toString());
            }

            level++;
            if (flag != 0) {
                break;
            }
        }
    }

    /**
     * If the sprite has no frames, this first installs one blank frame of width*height pixels with
     * `levels` + 1 slots. It then rebuilds every frame so that level 0 matches the sprite size and
     * the other slots are null. The frames are stored before `d(levels)` is called.
     */
    public static void generateMipmaps(net.minecraft.client.j.q sprite, int levels) throws Exception {
        int flag = Flags.off();
        int width = sprite.t();
        int height = sprite.k();
        if (sprite.v() < 1) {
            List frameList = new ArrayList();
            int[][] frame = new int[levels + 1][];
            frame[0] = new int[width * height];
            frameList.add(frame);
            sprite.a(frameList);
        }

        List frames = new ArrayList();
        int frameCount = sprite.v();
        for (int index = 0; index < frameCount; index++) {
            int[] data = getMipmapLevel(sprite, index, 0);
            if (flag != 0) {
                return;
            }
            // A missing or empty level 0 becomes a blank width*height array.
            if (data == null || data.length < 1) {
                data = new int[width * height];
            }
            if (data.length != width * height) {
                // Data of the wrong size is read as a square if its length is a perfect square.
                // For example, 1024 pixels form a 32×32 image, which `resizeImage` scales to the
                // sprite width. Any other length is replaced by one blank pixel.
                int side = (int) Math.round(Math.sqrt(data.length));
                if (side * side != data.length) {
                    data = new int[1];
                    side = 1;
                }
                BufferedImage square = new BufferedImage(side, side, 2);
                square.setRGB(0, 0, side, side, data, 0, side);
                BufferedImage scaled = resizeImage(square, width);
                int[] resized = new int[width * height];
                scaled.getRGB(0, 0, width, height, resized, 0, width);
                data = resized;
            }
            int[][] frame = new int[1 + levels][];
            frame[0] = data;
            frames.add(frame);
        }
        sprite.a(frames);
        sprite.d(levels);
    }

    /**
     * Logs each level of frame 0 in index order. A null level is logged with `fallbackStrings[4]`
     * and the null value, and other levels with `fallbackStrings[5]` and their length.
     */
    public static void logTextureLevels(net.minecraft.client.j.q sprite) throws Exception {
        int[][] levels = sprite.a(0);
        int flag = Flags.off();
        for (int index = 0; index < levels.length; index++) {
            int[] level = levels[index];
            if (flag == 0 && level == null) {
                Logger2.log(fallbackStrings[4] + index + strings[24] + level);
            } else {
                Logger2.log(fallbackStrings[5] + index + strings[24] + level.length);
            }
            if (flag != 0)
                break;
        }
    }

    /**
     * Returns the texture already registered for the location. Otherwise, if the resource exists,
     * it registers a new texture object and returns it, so later calls find the same object. A
     * missing resource returns null and registers nothing.
     */
    public static net.minecraft.client.j.t loadTexture(net.minecraft.ar.p location) {
        int flag = Flags.off();
        net.minecraft.client.j.t texture = Logger2.getTextureManager().a(location);
        if (flag != 0) {
            return texture;
        }
        if (texture != null) {
            return texture;
        }
        if (!Logger2.hasResource(location)) {
            return null;
        }
        net.minecraft.client.j.j created = new net.minecraft.client.j.j(location);

        Logger2.getTextureManager().a(location, created);

        return created;
    }

    /**
     * Tries each reader registered for the suffix in turn, and the first one that reads the width
     * and height of its first image wins. An `IOException` moves on to the next reader. Each
     * reader is disposed in the finally block, whether or not it succeeded. Null means no reader
     * could read the size.
     */
    public static Dimension readImageDimensions(InputStream stream, String suffix) throws Exception {
        int flag = Flags.on();
        Iterator readers = ImageIO.getImageReadersBySuffix(suffix);
        while (true) {
            Object next = readers;
            if (flag != 0) {
                if (!readers.hasNext()) {
                    return null;
                }
                next = readers.next();
            }
            ImageReader reader = (ImageReader) next;
            try {
                reader.setInput(ImageIO.createImageInputStream(stream));
                int width = reader.getWidth(reader.getMinIndex());
                int height = reader.getHeight(reader.getMinIndex());
                return new Dimension(width, height);
            } catch (IOException e) {
                // unreadable by this reader, try the next one
            } finally {
                reader.dispose();
            }
        }
    }

    /**
     * Returns null when the frame index is past the list, the frame entry is null, or the level
     * index is past that frame's array. Negative indexes are not guarded and make `List.get` or
     * the array access throw.
     */
    public static int[] getMipmapLevel(net.minecraft.client.j.q sprite, int frame, int level) throws Exception {
        int flag = Flags.off();
        List frames = sprite.a();
        Object entry = frames;
        if (flag == 0) {
            if (frames.size() <= frame) {
                return null;
            }
            entry = frames.get(frame);
        }
        int[][] levels = (int[][]) entry;
        if (flag == 0) {
            if (levels == null) {
                return null;
            }
            if (levels.length <= level) {
                return null;
            }
        }
        return levels[level];
    }

    /**
     * Returns early when no texture manager exists. Otherwise it runs the reload steps in a fixed
     * order, calling `loadTextures` after `SpriteSheetLoader.clear` and before
     * `SpriteSheetLoader.loadAll`, and always finishes with `a_3` on the texture manager.
     */
    public static void reloadTextures(net.minecraft.client.D.o resourceManager) throws Exception {
        int flag = Flags.off();
        if (flag == 0) {
            if (getTextureManager() == null)
                return;
        }
        if (flag == 0) {
            SkyManager.begin();
            SpriteSheetLoader.clear();
            loadTextures();
            Resolver.clearCache();
            ModDropHandler.updateHandles();
            BlockChecks.init();
            SpriteSheetLoader.loadAll();
            RandomSource.reseed();
            SkyManager.end();
            MappingResolver.clearCache();
            ShaderCache.refresh();
            net.ModelLoader.reloadModels();
            GlState.reset();
            LanguageLoader.loadLanguages();
            Logger2.reloadAll();
            ModelVariantLoader.loadModels();
            ConfigLoader.loadConfig();
            ScreenLayerRegistry.reloadLayers();
        }
        Logger2.getTextureManager().a_3();
    }

    /**
     * A value already at or above the limit comes back unchanged. Otherwise the value doubles
     * until it reaches the limit: 3 with limit 20 goes 6, 12, 24. A value of zero or less never
     * grows, so it must be positive whenever it starts below the limit.
     */
    public static int doubleUntil(int value, int limit) throws Exception {
        int flag = Flags.off();
        if (flag == 0 && value >= limit) {
            return value;
        }
        while (value < limit) {
            int doubled = value * 2;
            if (flag != 0) {
                return doubled;
            }
            value = doubled;
        }
        return value;
    }

    public static void setMipmapLevel(int level) {
        net.minecraft.client.a.t.y(level);
    }

    public static int powerOfTwoAtLeastMax(int first, int second) {
        return net.minecraft.k.t.c(Math.max(first, second));
    }

    /**
     * Starts at 65536 and, for each size, allocates a size×size texture with no data, clears the
     * GL error flag and queries a width back. The first size whose queried width is nonzero is
     * returned. The size halves down to 1, and -1 means none worked. When the flag is zero, the
     * first queried value is returned as is.
     */
    public static int detectMaxTextureSize() {
        int flag = Flags.on();
        int size = 65536;
        while (size > 0) {
            net.minecraft.client.a.t.b(32868, 0, GL11.GL_RGBA, size, size, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, null);
            GL11.glGetError();
            int width = net.minecraft.client.a.t.b(32868, 0, 4096);
            if (flag == 0)
                return width;
            if (width != 0)
                return size;
            size >>= 1;
        }
        return -1;
    }

    /**
     * When the flag is nonzero, this counts doublings of 1 until it reaches `value`: 5 goes 2, 4,
     * 8 and gives 3, and any value of 1 or less gives 0. When the flag is zero and value is above
     * 1, it returns 2.
     */
    public static int log2(int value) {
        int flag = Flags.on();
        int power = 1;
        int count = 0;
        while (power < value) {
            int doubled = power * 2;
            if (flag == 0) {
                return doubled;
            }
            power = doubled;
            count++;
        }
        return count;
    }

    /**
     * When the flag is nonzero, this returns the smallest power of two at or above `value`: 5
     * gives 8, and 1 or less gives 1. `value` must stay at or below 2^30, since doubling past that
     * overflows.
     */
    public static int log2Ceil(int value) {
        int flag = Flags.on();
        int power = 1;
        while (power < value) {
            int doubled = power * 2;
            if (flag == 0) {
                return doubled;
            }
            power = doubled;
        }
        return power;
    }

    /**
     * When the flag is zero, this compares `c(value)` with `value`. Otherwise it tests the low bit
     * of `c(value)` directly.
     */
    public static boolean isPowerOfTwo(int value) throws Exception {
        int flag = Flags.off();
        int result = net.minecraft.k.t.c(value);
        if (flag == 0)
            result = result == value ? 1 : 0;

        return (result & 0x1) != 0;
    }

    public static BufferedImage resizeImage(BufferedImage image, int newWidth) throws Exception {
        int width = image.getWidth();
        int height = image.getHeight();
        int flag = Flags.off();

        // Integer division keeps the aspect ratio: a 64×32 image scaled to width 16 gets height
        // 32*16/64 = 8. A zero source width makes this division throw.
        int newHeight = height * newWidth / width;
        BufferedImage scaled = new BufferedImage(newWidth, newHeight, 2);

        Graphics2D graphics = scaled.createGraphics();
        Object hint = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;

        // nearest neighbour only when enlarging by a whole factor
        if (flag == 0 && newWidth < width) {
            hint = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
        } else {
            // Same-width draws and whole-multiple enlargements keep nearest neighbour: 16 to 48
            // stays nearest, while 16 to 40 leaves a remainder and switches to bilinear.
            int remainder = newWidth % width;
            if (flag != 0) {
                return scaled;
            }
            if (remainder != 0) {
                hint = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
            }
        }

        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
        graphics.drawImage(image, 0, 0, newWidth, newHeight, null);
        return scaled;
    }

    public static BufferedImage toSquareImage(String path, BufferedImage image) throws Exception {
        int flag = Flags.off();
        // Only paths starting with slot 102 or slot 69 are changed. Every other path gets the
        // image back as is.
        boolean matches = path.startsWith(strings[102]);
        if (flag != 0) {
            return image;
        }
        if (!matches && !path.startsWith(strings[69])) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // An image twice as wide as tall is drawn into the top half of a width × 2*height canvas.
        // For example, 64×32 becomes 64×64, with rows 32 to 63 left as the new image's zeroed,
        // transparent pixels.
        if (width == height * 2) {
            BufferedImage squareImage = new BufferedImage(width, height * 2, 2);
            Graphics2D graphics = squareImage.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics.drawImage(image, 0, 0, width, height, null);
            return squareImage;
        }
        return image;
    }

    public static net.minecraft.client.j.k getTextureManager() {
        return net.minecraft.client.N.j().z();
    }

    /**
     * The target width is `powerOfTwoAtLeastMax(width, minSize)`, and an image already at that
     * width is returned as is. A null image is passed back only when the flag is nonzero.
     */
    public static BufferedImage scaleToPowerOfTwo(BufferedImage image, int minSize) {
        int flag = Flags.on();

        if (flag != 0 && image == null) {
            return image;
        }
        int width = image.getWidth();
        int size = powerOfTwoAtLeastMax(width, minSize);
        if (size == width) {
            return image;
        }
        try {
            return resizeImage(image, size);
        } catch (Exception e) {
            // Rethrows the checked exception from `resizeImage` unwrapped, so this method declares
            // no throws clause.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked at run time, so the original throwable propagates
        // unchanged. The `RuntimeException` return type lets callers write `throw sneakyThrow(e)`,
        // which tells the compiler the branch ends there.
        throw (T) thrown;
    }

    /**
     * When the flag is nonzero, only locations whose `c()` equals slot 81 are remapped, and the
     * path comes from `d()`.
     */
    public static net.minecraft.ar.p remapResourcePath(net.minecraft.ar.p location, String basePath) throws Exception {
        int flag = Flags.on();
        String name = location.c();
        if (flag != 0) {
            if (!name.equals(strings[81])) {
                return location;
            }
            name = location.d();
        }

        String resolved = resolveResourcePath(name, basePath);
        // The identity test works because `resolveResourcePath` returns the same `String` instance
        // when no rule applies. Any rewrite produces a new string and therefore a new location.
        return resolved != name ? new net.minecraft.ar.p(location.c(), resolved) : location;
    }

    /**
     * When the flag is nonzero, the rules apply in order. The slot 9 prefix is stripped and the
     * result returned. The slot 49 prefix is replaced by `basePath`, with `fallbackStrings[1]`
     * appended when `basePath` does not end with `fallbackStrings[0]`. The slot 33 prefix is
     * dropped. Finally, a slot 63 or `fallbackStrings[2]` prefix is replaced by slot 13.
     */
    public static String resolveResourcePath(String path, String basePath) {
        int flag = Flags.on();
        String absolutePrefix = strings[9];
        boolean matches = path.startsWith(absolutePrefix);
        if (flag != 0) {
            if (matches) {
                return path.substring(absolutePrefix.length());
            }
            if (path.startsWith(strings[49])) {
                // Removes exactly two chars, whatever the length of the slot 49 prefix.
                String rest = path.substring(2);
                if (!basePath.endsWith(fallbackStrings[0])) {
                    basePath = basePath + fallbackStrings[1];
                }
                return basePath + rest;
            }
            matches = path.startsWith(strings[33]);
        }
        if (matches) {
            // Removes exactly one char before the slot 13 rules are checked.
            path = path.substring(1);
        }
        String prefix = strings[13];
        boolean hasPrefix = path.startsWith(strings[63]);
        if (flag != 0) {
            if (hasPrefix) {
                return prefix + path.substring(2);
            }
            hasPrefix = path.startsWith(fallbackStrings[2]);
        }
        if (hasPrefix) {
            return prefix + path.substring(1);
        }
        return path;
    }

    /**
     * When the flag is nonzero, this returns early if the anisotropic filtering extension is
     * missing; otherwise it queries the maximum level. The configured level is clamped to that
     * maximum, so 16 requested with a maximum of 8 sets 8. The value is set on the currently bound
     * 2D texture.
     */
    public static void applyAnisotropicFiltering() {
        int flag = Flags.on();

        int param = GLContext.getCapabilities().GL_EXT_texture_filter_anisotropic ? 1 : 0;
        if (flag != 0) {
            if (param == 0)
                return;
            param = 34047;
        }
        float maxAnisotropy = GL11.glGetFloat(param);

        float anisotropy = Math.min(Logger2.getAnisotropicLevel(), maxAnisotropy);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, 34046, anisotropy);
    }

    /**
     * When the flag is nonzero, the `ResourceListener` is passed only to a resource manager of
     * type `r`. A `NoopListener` is then registered in the texture manager under the slot 46
     * location.
     */
    public static void showResourceScreen() throws Exception {
        int flag = Flags.on();
        net.minecraft.client.D.o resourceManager = Logger2.getResourceManager();
        if (flag == 0 || resourceManager instanceof net.minecraft.client.D.r)
            ((net.minecraft.client.D.r) resourceManager).a(new ResourceListener());
        NoopListener noopListener = new NoopListener();
        net.minecraft.ar.p location = new net.minecraft.ar.p(strings[46]);
        Logger2.getTextureManager().a(location, noopListener);
    }
}
