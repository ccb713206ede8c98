/*
 * An option entry that parses text with a regex and rebuilds text from its name and value. The
 * static block fills texts from two blobs, and texts[4] is compiled into pattern. Both parse and
 * matches2 run pattern against the input. When the guard array from OptionSetting is non-null, a
 * failed match yields null or false. parse keeps the first three groups as name, value and
 * description.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PatternEntry extends EntryResolverA {
   private static final Pattern pattern;
   /**
    * Five strings split from the two blobs; index 4 is the regex, and indexes 0 to 3 are used by
    * describe and parse.
    */
   private static final String[] texts;
   private static String[] decryptedStrings;

   private static void initStrings() {
      decryptedStrings = new String[2];
      decryptedStrings[0] = xorDecode("", "");
      decryptedStrings[1] = decryptDes("", "");
   }

   @Override
   public boolean isSpecial() {
      // Always false for this entry type.
      return false;
   }

   static {
      initStrings();
      String[] decoded = new String[5];
      int count = 0;
      String blob = decryptedStrings[0];
      int blobLength = blob.length();
      // The first chunk's length is fixed at 19; after that, each chunk's length comes from the
      // character just before it.
      int chunkLength = 19;
      int seed = 108;
      boolean lastBlob = false;
      int position = -1;

      // Each blob holds length-prefixed chunks, every chunk XOR-encoded with a rotating key
      while (true) {
         ++position;
         // position starts at -1 and is incremented first, so the first chunk is [0, 19); position
         // then becomes 19, charAt(19) gives the next length, and the next chunk starts at 20.
         char[] chars = blob.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int key;
            switch (index % 7) {
               case 0:
                  key = 29;
                  break;
               case 1:
                  key = 89;
                  break;
               case 2:
                  key = 31;
                  break;
               case 3:
                  key = 74;
                  break;
               case 4:
                  key = 35;
                  break;
               case 5:
                  key = 34;
                  break;
               default:
                  key = 25;
                  break;
            }

            // Mask is seed ^ key; for example, index 0 of a first-blob chunk uses 108 ^ 29 = 113.
            chars[index] = (char) (chars[index] ^ (seed ^ key));
            ++index;
         } while (index < chars.length);

         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if (position < blobLength) {
            chunkLength = blob.charAt(position);
            continue;
         }

         if (lastBlob) {
            break;
         }

         // Once the first blob is exhausted, the loop switches to the second blob, with a fixed
         // first length of 9 and seed 107. lastBlob makes the next exhaustion end the loop.
         lastBlob = true;
         blob = decryptedStrings[1];
         blobLength = blob.length();
         chunkLength = 9;
         position = -1;
         seed = 107;
      }

      texts = decoded;
      // Compiled once here and shared by every call to matches2 and parse.
      pattern = Pattern.compile(texts[4]);
   }

   /**
    * Base64-decodes data as UTF-8, then XORs each character with the key, cycling by keyIndex %
    * key length; for example, with a three-character key, character 4 uses key character 1.
    */
   private static String xorDecode(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;

      for (char character : data.toCharArray()) {
         builder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return builder.toString();
   }

   private static String decryptDes(String data, String key) {
      try {
         // The digest is cut to 8 bytes with Arrays.copyOf, the key length DES takes; the cipher
         // runs in mode 2 (decrypt), and null is returned on any exception.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   @Override
   public boolean matches2(String text) {
      net.minecraft.k.k[] flags = OptionSetting.getGuardArray();
      Matcher matcher = pattern.matcher(text);
      if (flags != null && !matcher.matches()) {
         return false;
      }

      // String.matches treats getName() as the regex and group(1) as the input being tested.
      return matcher.group(1).matches(getName());
   }

   public static OptionSetting parse(String text, String fallback) {
      net.minecraft.k.k[] flags = OptionSetting.getGuardArray();
      Matcher matcher = pattern.matcher(text);
      if (flags != null && !matcher.matches()) {
         return null;
      }

      String name = matcher.group(1);
      String value = matcher.group(2);
      String description = matcher.group(3);
      String path = name;
      // Only when the guard is non-null is a null or empty name rejected and path replaced by
      // fallback with texts[3] stripped; otherwise path stays equal to name.
      if (flags != null) {
         if (path == null) {
            return null;
         }

         if (path.length() <= 0) {
            return null;
         }

         path = PatternMatcher.removePrefix(fallback, texts[3]);
      }

      // The constructor takes description before value, so groups 3 and 2 are passed in that
      // order.
      OptionSetting entry = new PatternEntry(name, description, value, path);
      // Every parsed entry starts disabled.
      entry.setEnabled(false);
      return entry;
   }

   @Override
   public String describe() {
      StringBuilder builder = new StringBuilder();
      String[] parts = PatternEntry.texts;
      // The value is written twice, after parts[2] and again after parts[0].
      return builder.append(parts[1]).append(getName()).append(parts[2]).append(getValue()).append(parts[0]).append(getValue()).toString();
   }

   public PatternEntry(String name, String description, String value, String path) {
      super(name, description, value, path);
   }
}
