/*
 * Loads animated texture definitions from resource packs. Each properties file found under a root
 * names a frames image, a target image and a rectangle, and parseSheet checks these and turns them
 * into an AnimatedTexture. A static initializer first fills keyNames through three string-decoding
 * helpers, then splits two of those strings into the labels table, which supplies property names,
 * path prefixes and log text. loadAll gathers sheets from the packs returned by
 * Logger2.getResourcePacks into the shared sheets array, and refreshAll asks each sheet to upload
 * its frame. Frame images become RGBA byte arrays, scaled to a requested width first when needed.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import net.minecraft.ar.p;
import net.minecraft.client.D.g;

public class SpriteSheetLoader {

   /**
    * Up to seventeen strings split out in the static initializer; each index is fixed by the order
    * of chunks, so reordering the sources shifts every use.
    */
   private static final String[] labels;


   /**
    * Sheets from the last loadAll; null before loading and after clear, which makes
    * reloadIfEnabled and refreshAll do nothing.
    */
   private static AnimatedTexture[] sheets;
   /**
    * Entries 0 to 3 are read by parseSheet as the property names for x, y, width and height;
    * entries 4 and 5 are the sources the initializer splits into labels.
    */
   private static String[] keyNames;


   /**
    * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
    * the same index modulo the key length, so a three-character key repeats every three
    * characters.
    */
   private static String decodeXor(String encoded, String key) {
      String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      char[] encodedChars = decoded.toCharArray();
      int len = encodedChars.length;

      for(int i = 0; i < len; ++i) {
         char encodedChar = encodedChars[i];
         char keyChar = keyChars[keyIndex % keyChars.length];
         sb.append((char)(encodedChar ^ keyChar));
         ++keyIndex;
      }

      return sb.toString();
   }

   /**
    * Hashes the key, keeps the first eight digest bytes as a DES key, and decrypts the Base64
    * input with mode 2, which is Cipher.DECRYPT_MODE; any exception prints its stack trace and
    * yields null.
    */
   private static String decryptDes(String encodedData, String key) {
      try {
         MessageDigest sha = MessageDigest.getInstance("");
         byte[] keyBytes = Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), 8);
         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, secretKeySpec);
         byte[] encryptedBytes = Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same flow as decryptDes, but uses the whole digest as key material and the
    * algorithm names given to getInstance; failures also give null.
    */
   private static String decryptCipher(String prefix, String secret) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(secret.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secret2 = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(2, secret2);
         byte[] decoded = Base64.getDecoder().decode(prefix.getBytes(StandardCharsets.UTF_8));
         byte[] decrypted = cipher.doFinal(decoded);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Must run before the rest of the static initializer, which reads entries 4 and 5.
    */
   private static void initKeyNames() {
      keyNames = new String[6];
      keyNames[0] = decryptDes("", "");
      keyNames[1] = decryptCipher("", "");
      keyNames[2] = decodeXor("", "");
      keyNames[3] = decryptDes("", "");
      keyNames[4] = decryptDes("", "");
      keyNames[5] = decodeXor("", "");
   }

   static {
      initKeyNames();
      String[] decoded = new String[17];
      int count = 0;
      // Part one reads keyNames[4]; the first chunk length is fixed at 15, and each later length
      // is the character right after the previous chunk.
      String source = keyNames[4];
      int length = source.length();
      char chunkLength = 15;
      int xorKey = 110;
      boolean secondPart = false;
      int pos = -1;

      // each chunk is prefixed by its length; the two parts use different keys
      while(true) {
         // pos starts at -1, so the first chunk spans characters 0 to 14; pos then becomes 15, the
         // length character, and the next pass starts at 16.
         ++pos;
         char[] chars = source.substring(pos, pos + chunkLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int mask;
            // Each character is XORed with xorKey XOR a mask that cycles every seven positions; in
            // part one, position 0 uses 110 ^ 125 = 19.
            switch (i % 7) {
               case 0:
                  mask = 125;
                  break;
               case 1:
                  mask = 64;
                  break;
               case 2:
                  mask = 101;
                  break;
               case 3:
                  mask = 118;
                  break;
               case 4:
                  mask = 117;
                  break;
               case 5:
                  mask = 54;
                  break;
               default:
                  mask = 8;
            }

            chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
         }

         // The array has 17 slots, so the two sources together must yield at most 17 chunks.
         decoded[count++] = new String(chars).intern();
         pos += chunkLength;
         // Past the end, the first exhaustion switches to keyNames[5] with a first length of ','
         // (44) and key 81; the second exhaustion ends the loop.
         if (pos < length) {
            chunkLength = source.charAt(pos);
         } else if (!secondPart) {
            source = keyNames[5];
            length = source.length();
            chunkLength = ',';
            pos = -1;
            xorKey = 81;
            secondPart = true;
         } else {
            break;
         }
      }

      labels = decoded;
      sheets = null;
   }

   /**
    * Sets sheets to null before loading, so an exception leaves it null rather than holding the
    * previous sheets; frames are uploaded only when animation is enabled.
    */
   public static void loadAll() {
      sheets = null;
      sheets = loadSheetsFrom(Logger2.getResourcePacks());
      if (Logger2.isAnimationEnabled()) {
         refreshAll();
      }

   }

   /**
    * Does nothing until loadAll has run, or after clear.
    */
   public static void reloadIfEnabled() {
      if (sheets != null) {
         if (!Logger2.isAnimationEnabled()) {
            return;
         } else {
            refreshAll();
         }
      }
   }

   /**
    * Calls uploadFrame on the sheets in order; when verifyState returned 0, it stops after the
    * first sheet.
    */
   public static void refreshAll() {
      int state = FieldHandle.verifyState();
      if (sheets != null) {
         for(int i = 0; i < sheets.length; ++i) {
            sheets[i].uploadFrame();
            if (state == 0) {
               return;
            }
         }
      }

   }

   /**
    * Concatenates each origin's sheets in order and skips origins that return null; a nonzero
    * getState returns the list as it stands after the first origin.
    */
   public static AnimatedTexture[] loadSheetsFrom(g[] origins) {
      List found = new ArrayList();
      int state = FieldHandle.getState();

      for(int i = 0; i < origins.length; ++i) {
         AnimatedTexture[] loaded = loadSheetsFromSource(origins[i]);
         if (state != 0) {
            return (AnimatedTexture[]) found.toArray(new AnimatedTexture[found.size()]);
         }

         if (loaded != null) {
            found.addAll(Arrays.asList(loaded));
         }

         if (state != 0) {
            return (AnimatedTexture[]) found.toArray(new AnimatedTexture[found.size()]);
         }
      }

      return (AnimatedTexture[]) found.toArray(new AnimatedTexture[found.size()]);
   }

   public static AnimatedTexture[] loadSheetsFromSource(g source) {
      int state = FieldHandle.verifyState();
      // Collects definition paths under the root and suffix from labels 0 and 14; when none are
      // found it returns null, which loadSheetsFrom skips.
      String[] paths = ClassNameScanner.collectFromRoot(source, labels[0], labels[14], null);
      if (paths.length <= 0) {
         return null;
      }

      List found = new ArrayList();

      for(int i = 0; i < paths.length; ++i) {
         // the state check hands back the raw path list
         if (state == 0) {
            return (AnimatedTexture[]) (Object[]) paths;
         }

         String path = paths[i];
         Logger2.log(labels[10] + path);

         try {
            p propsLoc = new p(path);
            InputStream propStream = source.b(propsLoc);
            Properties props = new Properties();
            props.load(propStream);
            AnimatedTexture sheet = parseSheet(props, propsLoc);
            if (sheet != null) {
               p targetLoc = new p(sheet.getName());
               // A sheet whose target image resolves to a different owning source than this one is
               // logged and dropped.
               if (Logger2.resourceOwner(targetLoc) != source) {
                  Logger2.log(labels[9] + path + labels[11]);
                  continue;
               }

               found.add(sheet);
            }
         } catch (FileNotFoundException e) {
            Logger2.warn(labels[13] + e.getMessage());
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return (AnimatedTexture[]) found.toArray(new AnimatedTexture[found.size()]);
   }

   /**
    * Each numeric property falls back to -1 when absent or unparsable, and every failed check logs
    * a warning and returns null.
    */
   private static AnimatedTexture parseSheet(Properties props, p propsLoc) {
      String framesName = props.getProperty(labels[8]);
      int state = FieldHandle.getState();
      String targetName = props.getProperty(labels[16]);
      int x = Logger2.parseInt(props.getProperty(keyNames[0]), -1);
      int y = Logger2.parseInt(props.getProperty(keyNames[1]), -1);
      int width = Logger2.parseInt(props.getProperty(keyNames[2]), -1);
      int height = Logger2.parseInt(props.getProperty(keyNames[3]), -1);
      if (state != 0) {
         Logger2.warn(framesName);
         return null;
      }

      if (framesName == null || targetName == null) {
         Logger2.warn(labels[7]);
         return null;
      }

      // x and y may be 0, but the size must be positive, which also keeps the frame division below
      // from dividing by zero.
      if (x < 0 || y < 0 || width <= 0 || height <= 0) {
         Logger2.warn(labels[2]);
         return null;
      }

      String framesTrimmed = framesName.trim();
      String targetTrimmed = targetName.trim();
      // Both names are resolved relative to the folder holding the properties file.
      String basePath = TextureUtils.parentPath(propsLoc.d());
      String framesPath = TextureUtils.resolveResourcePath(framesTrimmed, basePath);
      String targetPath = TextureUtils.resolveResourcePath(targetTrimmed, basePath);
      // Frames are scaled to the sheet width, so the array holds 4 bytes per pixel at that width.
      byte[] frameBytes = loadBytes(framesPath, width);
      if (frameBytes == null) {
         Logger2.warn(labels[1] + framesPath);
         return null;
      }

      int pixelCount = frameBytes.length / 4;
      // Rounds the pixel count down to whole frames: for 16x16 frames, a 16x40 image gives 640
      // pixels, 640 / 256 = 2, 2 * 256 = 512, a mismatch logged as 2.5 frames.
      int wholeFrames = pixelCount / (width * height) * width * height;
      if (pixelCount != wholeFrames) {
         Logger2.warn(labels[6] + framesPath + labels[5] + (float)pixelCount / (width * height));
         return null;
      }

      p targetLoc = new p(targetPath);

      try {
         InputStream stream = Logger2.getResourceStream(targetLoc);
         if (stream == null) {
            Logger2.warn(labels[15] + targetPath);
            return null;
         }

         BufferedImage image = readImage(stream);
         if (image == null) {
            Logger2.warn(labels[3] + targetPath);
            return null;
         }

         // The rectangle must fit inside the target; for example, x 8 with width 16 needs a target
         // at least 24 pixels wide.
         if (x + width <= image.getWidth() && y + height <= image.getHeight()) {
            return new AnimatedTexture(framesPath, frameBytes, targetPath, targetLoc, x, y, width, height, props, 1);
         }

         Logger2.warn(labels[4] + targetPath);
         return null;
      } catch (IOException e) {
         Logger2.warn(labels[3] + targetPath);
         return null;
      }
   }

   /**
    * After this, reloadIfEnabled and refreshAll do nothing until loadAll runs again.
    */
   public static void clear() {
      sheets = null;
   }

   /**
    * When verifyState is nonzero and the plain path yields null, it retries once with labels[12]
    * prefixed.
    */
   public static byte[] loadBytes(String resourcePath, int cellSize) {
      int state = FieldHandle.verifyState();
      byte[] bytes = loadPixels(resourcePath, cellSize);
      if (state == 0) {
         return bytes;
      }

      if (bytes == null) {
         bytes = loadPixels(labels[12] + resourcePath, cellSize);
      }

      return bytes;
   }

   /**
    * Reads the image, rescales it to cellSize wide when cellSize is positive and differs, then
    * writes R, G, B and A bytes per pixel in row order.
    */
   private static byte[] loadPixels(String resourcePath, int cellSize) {
      int state = FieldHandle.verifyState();
      net.minecraft.client.l.g settings = Logger2.getSettings();

      try {
         InputStream stream = Logger2.getResourceStream(new p(resourcePath));
         if (state != 0 && stream == null) {
            return null;
         }

         BufferedImage image = readImage(stream);
         stream.close();
         if (image == null) {
            return null;
         }

         int width;
         if (state == 0) {
            width = cellSize;
         } else {
            if (cellSize > 0 && image.getWidth() != cellSize) {
               // The height keeps the aspect ratio: a 32x64 image with cellSize 16 becomes 16x32.
               image = scaleImage(image, cellSize, (int)((double)cellSize * ((double)image.getHeight() / image.getWidth())));
            }

            width = image.getWidth();
         }

         int height = image.getHeight();
         int[] argb = new int[width * height];
         byte[] bytes = new byte[width * height * 4];
         // Pixel i maps to bytes 4i to 4i+3.
         image.getRGB(0, 0, width, height, argb, 0, width);

         for(int i = 0; i < argb.length; ++i) {
            char alpha = (char)(argb[i] >> 24 & 255);
            int red = argb[i] >> 16 & 255;
            int green = argb[i] >> 8 & 255;
            int blue = argb[i] & 255;
            if (state == 0) {
               return bytes;
            }

            // remix the channels when the settings flag is on
            if (settings != null && settings.b2) {
               // Red becomes a 30/59/11 weighted mix of all three channels, while green and blue
               // each mix with red at 30/70; since the weights sum to 100, results stay in 0 to
               // 255, and pure red 255 gives 76 in every channel.
               int mixedRed = (red * 30 + green * 59 + blue * 11) / 100;
               int mixedGreen = (red * 30 + green * 70) / 100;
               int mixedBlue = (red * 30 + blue * 70) / 100;
               red = mixedRed;
               green = mixedGreen;
               blue = mixedBlue;
            }

            bytes[i * 4] = (byte)red;
            bytes[i * 4 + 1] = (byte)green;
            bytes[i * 4 + 2] = (byte)blue;
            bytes[i * 4 + 3] = (byte)alpha;
         }

         return bytes;
      } catch (FileNotFoundException e) {
         return null;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Closes the stream after reading; ImageIO.read returns null when no reader accepts the data,
    * and callers treat that as a failed load.
    */
   private static BufferedImage readImage(InputStream inputStream) throws IOException {
      BufferedImage image = ImageIO.read(inputStream);
      inputStream.close();
      return image;
   }

   /**
    * Type 2 is BufferedImage.TYPE_INT_ARGB, so transparency survives, and bilinear interpolation
    * smooths the resize.
    */
   public static BufferedImage scaleImage(BufferedImage original, int newWidth, int newHeight) {
      BufferedImage scaled = new BufferedImage(newWidth, newHeight, 2);
      Graphics2D graphics = scaled.createGraphics();
      graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      graphics.drawImage(original, 0, 0, newWidth, newHeight, null);
      return scaled;
   }
}
