/*
 * Color helpers for blending, time-driven hue cycling, ARGB packing and a regex replacement whose
 * pattern and replacement text are decrypted when the class loads. The static block fills strings,
 * sets tag, and builds pattern from length-prefixed chunks, so all of them are ready before any
 * method runs. The shared tag switches blendColors, timedColor and timedHue between two
 * behaviours, and a null tag selects the alternate branch in each.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ColorUtils {
   /**
    * Shared static switch; any caller of setTag changes how blendColors, timedColor and timedHue
    * behave for everyone.
    */
   private static String tag;
   private static String[] strings;
   public static Pattern pattern;

   static {
      initStrings();
      String[] parts = new String[2];
      String initialTag = strings[1];
      int partIndex = 0;
      String encoded = strings[2];
      int length = encoded.length();
      int chunkLength = 4;
      setTag(initialTag);
      int position = -1;
      // the first chunk is four chars long, every later chunk is preceded by its length;
      // each chunk is xor-decoded with a rotating seven-value key
      while (true) {
         position++;
         char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
         int index = 0;
         do {
            int key;
            switch (index % 7) {
               case 0:
                  key = 88;
                  break;
               case 1:
                  key = 50;
                  break;
               case 2:
                  key = 106;
                  break;
               case 3:
                  key = 101;
                  break;
               case 4:
                  key = 118;
                  break;
               case 5:
                  key = 119;
                  break;
               default:
                  key = 81;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (67 ^ key));
            index++;
         } while (index < chars.length);
         // parts has room for two chunks, so the encoded text must split into at most two.
         parts[partIndex++] = new String(chars).intern();
         position += chunkLength;
         if (position >= length) {
            break;
         }
         // The char at this position is read as the next chunk's length, and the position++ at the
         // top of the loop steps past it.
         chunkLength = encoded.charAt(position);
      }
      // The pattern is the two decoded chunks joined around strings[3].
      pattern = Pattern.compile(parts[0] + String.valueOf(strings[3]) + parts[1]);
   }

   public static Color blendColors(Color c, Color d, double ratio) {
      String currentTag = getTag();
      double inverseRatio;
      if (currentTag == null) {
         // With no tag the weight on c is ratio - 1, so a ratio of 0.25 gives c a weight of -0.75.
         inverseRatio = ratio - 1.0;
      } else {
         if (ratio > 1.0) {
            // For example, 2.3 wraps to 0.3 and 1.3 to 0.7.
            double fraction = ratio % 1.0;
            int integer = (int)ratio;
            // odd whole parts run the blend backwards
            ratio = integer % 2 == 0 ? fraction : 1.0 - fraction;
         }
         inverseRatio = 1.0 - ratio;
      }

      int red = (int)(c.getRed() * inverseRatio + d.getRed() * ratio);
      int green = (int)(c.getGreen() * inverseRatio + d.getGreen() * ratio);
      int blue = (int)(c.getBlue() * inverseRatio + d.getBlue() * ratio);
      // The Color constructor throws IllegalArgumentException if a channel ends up outside 0 to
      // 255, which negative weights can produce.
      return new Color(red, green, blue);
   }

   public static int hsbColor(int offset, float saturation, float brightness) {
      long time = System.currentTimeMillis() + offset;
      // Long division: the hue moves one degree every 16 ms, so a full cycle takes 5760 ms. offset
      // shifts the phase in milliseconds.
      return Color.getHSBColor((float)(Math.ceil(time / 16L) % 360.0 / 360.0), saturation, brightness).getRGB();
   }

   /**
    * Uses the same hue formula as hsbColor but returns the Color instead of its packed RGB.
    */
   public static Color rainbowColor(int offset, float saturation, float brightness) {
      long time = System.currentTimeMillis() + offset;
      return Color.getHSBColor((float)(Math.ceil(time / 16L) % 360.0 / 360.0), saturation, brightness);
   }

   public static Color timedColor(int index, int offset) {
      String currentTag = getTag();
      float period = 2900.0F;
      // Milliseconds into a 2900 ms period, plus 9 ms per unit of offset minus index; for example,
      // offset 3 and index 1 add 18.
      float progress = (float)(System.currentTimeMillis() % (int)period) + (offset - index) * 9;
      // With a tag, progress is wrapped by repeated subtraction and then made a fraction; without
      // one, a value above the period is only reduced once and left in milliseconds.
      if (currentTag != null) {
         while (progress > period) {
            progress -= period;
         }
         progress /= period;
      } else if (progress > period) {
         progress -= period;
      } else {
         progress /= period;
      }

      float hue = progress;
      // The hue folds into a triangle wave: a fraction of 0.7 becomes 0.3, and adding 0.5 gives
      // 0.8, so the hue stays between 0.5 and 1.0.
      if (currentTag != null) {
         if (hue > 0.5) {
            progress = 0.5F - (progress - 0.5F);
         }
         hue = progress + 0.5F;
      }

      return Color.getHSBColor(hue, 0.5F, 1.0F);
   }

   public static int timedHue(int index, int offset) {
      String currentTag = getTag();
      // The period is HudOverlay.scale in seconds turned into milliseconds, so 2 gives 2000; below
      // 0.001 the int period is 0 and the modulo throws ArithmeticException.
      float period = HudOverlay.scale.getValue() * 1000.0F;
      // The offset sign is the reverse of timedColor's: index minus offset.
      float progress = System.currentTimeMillis() % (int)period + (index - offset) * 9L;
      if (currentTag != null) {
         while (progress > period) {
            progress -= period;
         }
         progress /= period;
      } else if (progress > period) {
         progress -= period;
      } else {
         progress /= period;
      }

      int comparison = progress > 0.5 ? 1 : progress == 0.5 ? 0 : -1;
      // without a tag the raw comparison result is returned
      if (currentTag == null) {
         return comparison;
      }
      if (comparison > 0) {
         progress = 0.5F - (progress - 0.5F);
      }

      // This is the same fold as timedColor, but with saturation 0.6 and returned as packed RGB.
      return Color.HSBtoRGB(progress + 0.5F, 0.6F, 1.0F);
   }

   public static int rgbOpaque(int red, int green, int blue) {
      return packArgb(red, green, blue, 255);
   }

   public static int grayOpaque(int gray) {
      return packArgb(gray, gray, gray, 255);
   }

   public static int packArgb(int r, int g, int b, int a) {
      // The shifts do not mask their inputs, so a component above 255 spills into the next
      // channel; an alpha of 255 makes the result negative.
      return 0 | a << 24 | r << 16 | g << 8 | b;
   }

   public static int toArgb(Color color) {
      return packArgb(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
   }

   public static Color withAlpha(Color color, int alpha) {
      return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
   }

   public static Color pulseBlend(Color color1, Color color2, double time) {
      // The cycle repeats every 4 time units; 18.849... is 6π, so the sine makes three full waves
      // per cycle and the factor swings between 0 and 1.
      double cycle = (time / 4.0) % 1.0;
      float factor = MathUtil2.clamp((float)Math.sin(18.84955592153876 * cycle) / 2.0F + 0.5F, 0.0F, 1.0F);
      float r = MathUtil2.lerp(color1.getRed() / 255.0F, color2.getRed() / 255.0F, factor);
      float g = MathUtil2.lerp(color1.getGreen() / 255.0F, color2.getGreen() / 255.0F, factor);
      float b = MathUtil2.lerp(color1.getBlue() / 255.0F, color2.getBlue() / 255.0F, factor);
      return new Color(r, g, b);
   }

   public static int grayWithAlpha(int gray, int alpha) {
      return packArgb(gray, gray, gray, alpha);
   }

   public static String applyPattern(String input) {
      // replaceAll treats $ and backslash in the replacement text specially.
      return pattern.matcher(input).replaceAll(strings[0]);
   }

   public static void setTag(String tag) {
      ColorUtils.tag = tag;
   }

   public static String getTag() {
      return tag;
   }

   private static void initStrings() {
      strings = new String[4];
      strings[0] = decryptBlowfish("7kXMJt4IiaA=", "ROYMo");
      strings[1] = decryptDes("iJ4P+kMAq0E=", "QztoV");
      strings[2] = decryptBlowfish("SIEVPVg/pUQaSmTbDW7mJEerzQXTy41L", "lPehJ");
      strings[3] = decryptBlowfish("fV1ONo4qAY4=", "mCSvP");
   }

   /**
    * The key bytes are the 16-byte MD5 of the key string, and mode 2 is Cipher.DECRYPT_MODE; any
    * failure prints the stack trace and returns null.
    */
   private static String decryptBlowfish(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String data, String key) {
      try {
         MessageDigest md = MessageDigest.getInstance("MD5");
         // DES takes an 8-byte key, so only the first 8 MD5 bytes are kept.
         byte[] desKey = Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), 8);
         SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
