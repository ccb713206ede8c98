/*
 * Loads properties resources and reads typed booleans, floats and indexed float arrays from them,
 * taking every string constant from decodedTable. The static initializer first calls initStrings
 * to fill lookupStrings, then unpacks those two sources into the fourteen-entry table, so every
 * method relies on class initialization having finished. Each public method reads a FieldHandle
 * state value and takes different branches for zero and non-zero.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SettingsLoader {
   /**
    * Two encoded sources, filled by initStrings and read only by the static initializer.
    */
   private static String[] lookupStrings;
   /**
    * Constants indexed directly by the other methods, in the order their chunks appear across the
    * two sources.
    */
   private static final String[] decodedTable;

   static {
      initStrings();
      // Sized to the combined chunk count of both sources; any extra chunk would overrun it.
      String[] result = new String[14];
      int currentIndex = 0;
      // The mask repeats every seven characters of a chunk.
      int[] mask = {78, 3, 39, 87, 49, 56, 6};

      // each source string holds encoded chunks, every chunk followed by the length of the next one
      for (int stringIndex = 0; stringIndex < 2; stringIndex++) {
         String source = lookupStrings[stringIndex];
         // Each source has its own XOR key and its own length for the first chunk.
         int key = stringIndex == 0 ? 121 : 97;
         int n = stringIndex == 0 ? 9 : 3;
         int i = -1;

         do {
            i++;
            // For the first chunk i is 0; after that i sits just past the length character. With a
            // first length of 9, characters 0 to 8 form the first chunk, character 9 gives the
            // next length, and the next chunk starts at 10.
            char[] chars = source.substring(i, i + n).toCharArray();
            int ca = 0;

            do {
               // Each char is XORed with the source key combined with the mask entry at its
               // position modulo 7, so the eighth char reuses mask[0].
               chars[ca] = (char)(chars[ca] ^ (key ^ mask[ca % 7]));
               ca++;
            } while (ca < chars.length);

            result[currentIndex++] = new String(chars).intern();
            i += n;
            if (i < source.length()) {
               // The length character is used by its numeric char value.
               n = source.charAt(i);
            }
         } while (i < source.length());
      }

      decodedTable = result;
   }

   /**
    * Returns its argument unchanged so callers can write throw passThrough(e).
    */
   private static Exception passThrough(Exception e) {
      return e;
   }

   public static Properties loadProperties(net.minecraft.ar.p base) throws Exception {
      int state = FieldHandle.verifyState();
      String path = base.d();
      Properties p = new Properties();

      try {
         if (state != 0) {
            if (!path.endsWith(decodedTable[13])) {
               return p;
            }

            // With non-zero state, swaps the trailing decodedTable[13] suffix for decodedTable[9];
            // paths without that suffix have already returned an empty result.
            path = path.substring(0, path.length() - decodedTable[13].length()) + decodedTable[9];
         }

         // Keeps the namespace from base.c() and changes only the path.
         net.minecraft.ar.p resource = new net.minecraft.ar.p(base.c(), path);
         InputStream inputstream = Logger2.getResourceStream(resource);

         try {
            if (state == 0) {
               return p;
            }

            // A missing resource yields an empty Properties instead of an error.
            if (inputstream == null) {
               return p;
            }

            Logger2.log(decodedTable[1] + path);
            p.load(inputstream);
            return p;
         } catch (FileNotFoundException e) {
            // Rethrown to the outer handler, which turns a missing file into the empty result.
            throw passThrough(e);
         }
      } catch (FileNotFoundException e) {
         return p;
      } catch (IOException e) {
         // Other read errors are printed, and any entries loaded before the failure are still
         // returned.
         e.printStackTrace();
      }

      return p;
   }

   /**
    * Copies indexed floats into values. A key is the decodedTable[10] prefix followed by an index,
    * so the prefix plus "3" with value "0.5" sets values[3] to 0.5.
    */
   public static void loadFloats(Properties settings, float[] values) throws Exception {
      int state = FieldHandle.verifyState();
      Iterator iterator = settings.keySet().iterator();

      while (iterator.hasNext()) {
         Object key = iterator.next();
         String prefix = decodedTable[10];

         label47: {
            String keyName;
            try {
               if (state != 0) {
                  if (!((String)key).startsWith(prefix)) {
                     break label47;
                  }
               }

               keyName = (String)key;
            } catch (StateException e) {
               try {
                  throw passThrough(e);
               } catch (StateException rethrown) {
                  throw passThrough(rethrown);
               }
            }

            // An unparsable suffix becomes -1 and is skipped like any other negative index.
            int index = Logger2.parseInt(keyName.substring(prefix.length()), -1);
            try {
               if (state != 0) {
                  if (index < 0) {
                     break label47;
                  }
               }
            } catch (StateException e) {
               throw passThrough(e);
            }

            // Indices past the end of the array are ignored rather than growing it.
            if (index < values.length) {
               float value = Logger2.parseFloat(settings.getProperty((String)key), -1.0F);
               // Unparsable text parses to -1, so only non-negative values replace the existing
               // entry.
               if (value >= 0.0F) {
                  values[index] = value;
               }
            }
         }

         if (state == 0) {
            return;
         }
      }
   }

   /**
    * Base64-decodes str as UTF-8 text, then XORs each char with the key repeated cyclically; with
    * a three-char key, position 4 uses keyChars[1].
    */
   private static String decodeString(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int t = 0;
      char[] chars = str.toCharArray();
      int length = chars.length;
      int pos = 0;

      while (pos < length) {
         char c = chars[pos];
         result.append((char)(c ^ keyChars[t % keyChars.length]));
         t++;
         pos++;
      }

      return result.toString();
   }

   /**
    * Must run before the static initializer's loop, which reads both entries; the first source is
    * XOR-decoded and the second decrypted.
    */
   private static void initStrings() {
      lookupStrings = new String[2];
      lookupStrings[0] = decodeString("", "");
      lookupStrings[1] = decryptString("", "");
   }

   public static boolean getBoolean(Properties settings, String name, boolean defaultValue) throws Exception {
      int state = FieldHandle.getState();
      String property = settings.getProperty(name);
      boolean boleanned = defaultValue;

      try {
         if (state != 0) {
            // With non-zero state, only an exact, case-sensitive match of decodedTable[3] counts
            // as true, and the default is not consulted.
            return property.equals(decodedTable[3]);
         }

         if (property != null) {
            // Case and surrounding spaces are ignored; two spellings map to true and two to false.
            String stringValue = property.toLowerCase().trim();
            if (!stringValue.equals(decodedTable[3]) && !stringValue.equals(decodedTable[4])) {
               if (stringValue.equals(decodedTable[2]) || stringValue.equals(decodedTable[12])) {
                  return false;
               }

               // Any other text is logged with the property name and raw value, and then the
               // default is returned.
               Logger2.warn(decodedTable[7] + name + decodedTable[8] + property);
            } else {
               return true;
            }
         }

         return boleanned;
      } catch (StateException e) {
         try {
            throw passThrough(e);
         } catch (StateException rethrown) {
            throw passThrough(rethrown);
         }
      }
   }

   /**
    * Redirects a resource whose path starts with decodedTable[0] to the same remainder under the
    * decodedTable[5] prefix. This happens only when both Logger2 switches are on, state is zero
    * and the redirected resource exists; every other case returns input itself.
    */
   public static net.minecraft.ar.p resolvePath(net.minecraft.ar.p input) {
      try {
         int state = FieldHandle.getState();

         if (!Logger2.isResourceRemapEnabled()) {
            return input;
         }

         if (state != 0) {
            return input;
         }

         if (input == null) {
            return input;
         }

         if (!Logger2.isAlternateResourcesEnabled()) {
            return input;
         }

         String path = input.d();
         if (state == 0) {
            if (!path.startsWith(decodedTable[0])) {
               return input;
            }
         }

         // For example, the decodedTable[0] prefix plus "a/b.png" becomes the decodedTable[5]
         // prefix plus "a/b.png", in the same namespace.
         path = path.substring(decodedTable[0].length());
         path = decodedTable[5] + path;
         net.minecraft.ar.p remapped = new net.minecraft.ar.p(input.c(), path);
         boolean exists = Logger2.hasResource(remapped);
         return exists ? remapped : input;
      } catch (StateException e) {
         throw (StateException) passThrough(e);
      }
   }

   public static float getFloat(Properties settings, String name, float defaultValue) throws Exception {
      int state = FieldHandle.getState();
      String stringValue = settings.getProperty(name);
      float floated = defaultValue;

      try {
         if (state == 0) {
            if (stringValue == null) {
               return floated;
            }
         }

         // Float.MIN_VALUE serves as the parse-failure marker passed to Logger2.parseFloat.
         floated = Logger2.parseFloat(stringValue, Float.MIN_VALUE);
         if (state == 0) {
            if (floated == Float.MIN_VALUE) {
               // With state zero, a failed parse is logged with the name and raw text, and the
               // default is returned.
               Logger2.warn(decodedTable[11] + name + decodedTable[6] + stringValue);
               floated = defaultValue;
               return floated;
            }
         }

         return floated;
      } catch (StateException e) {
         try {
            throw passThrough(e);
         } catch (StateException rethrown) {
            throw passThrough(rethrown);
         }
      }
   }

   private static String decryptString(String encryptedBase64, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE; the key bytes are the digest of the password, so the key
         // length follows the digest's output size.
         cipher.init(2, key);
         byte[] encrypted = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure is printed and reported as a null result.
         e.printStackTrace();
         return null;
      }
   }
}
