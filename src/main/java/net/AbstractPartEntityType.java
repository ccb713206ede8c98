/*
 * Maps a part name to one of a fixed set of fields on a model, for entity types that extend this
 * class. At class initialization it decrypts two Base64 strings, one with DES and one with
 * Blowfish, with keys derived from MD5. unpackNames then splits and XOR-decodes those strings into
 * the keys array, so keys is complete before any createLayer call. createLayer compares the
 * requested part name against those keys.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AbstractPartEntityType extends ProfileBase {
   /**
    * Holds the two decrypted packed strings; only unpackNames reads them, during static
    * initialization.
    */
   private static String[] encodedNames;
   /**
    * Decoded part-name strings; createLayer compares against indices 0 to 5.
    */
   private static final String[] keys;

   private static void initEncodedNames() {
      encodedNames = new String[2];
      // Index 0 is decrypted with DES and index 1 with Blowfish, each under its own key text, and
      // the static block reads both right after this call.
      encodedNames[0] = decryptDes("Qo+i91IcMBBbYAWFF48QHzUJs8eOkF1C", "tEAeg");
      encodedNames[1] = decryptBlowfish("Byq1+rpAydZSLZfSSj0suQ==", "uaDDN");
   }

   static {
      initEncodedNames();
      String[] decoded = new String[6];
      // The first call fills decoded from index 0 and returns the next free index, so the second
      // call appends straight after it; if either decrypt returned null, packed.length() throws
      // and class initialization fails.
      int count = unpackNames(encodedNames[0], 4, 115, decoded, 0);
      unpackNames(encodedNames[1], 4, 95, decoded, count);
      keys = decoded;
   }

   // Splits a packed string into length-prefixed chunks and XOR-decodes each one into target.
   private static int unpackNames(String packed, int firstChunkLength, int xorFactor, String[] target, int count) {
      int packedLength = packed.length();
      int chunkLength = firstChunkLength;
      // Starting at -1 lets the offset++ at the loop top land on 0 for the first chunk and step
      // over the length char before each later chunk. Example: with firstChunkLength 4, chars 0 to
      // 3 form the first chunk, the char at 4 gives the next length, and that chunk starts at 5.
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int position = 0;
         do {
            int mask;
            // The mask repeats every 7 positions and is combined with xorFactor; since XOR is its
            // own inverse, applying the same masks again restores the input.
            switch (position % 7) {
               case 0:
                  mask = 102;
                  break;
               case 1:
                  mask = 111;
                  break;
               case 2:
                  mask = 38;
                  break;
               case 3:
                  mask = 29;
                  break;
               case 4:
                  mask = 8;
                  break;
               case 5:
                  mask = 87;
                  break;
               default:
                  mask = 41;
                  break;
            }
            chars[position] = (char) (chars[position] ^ (xorFactor ^ mask));
            position++;
         } while (position < chars.length);
         // intern makes each decoded key the pooled instance for its value.
         target[count++] = new String(chars).intern();
         offset += chunkLength;
         // Reaching exactly the end of the string ends the loop; there is no terminator char.
         if (offset >= packedLength) {
            return count;
         }
         // The length char is read by its numeric value, so one char can give a chunk length well
         // beyond 9.
         chunkLength = packed.charAt(offset);
      }
   }

   public AbstractPartEntityType(Class entityClass, String typeName, float shadowRadius) {
      super(entityClass, typeName, shadowRadius);
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j entityModel, String partName) {
      // A null result from getFlags selects the full name lookup below.
      int[] flags = ProfileBase.getFlags();
      if (flags == null && !(entityModel instanceof net.minecraft.client.w.U)) {
         return null;
      }

      net.minecraft.client.w.U isModel = (net.minecraft.client.w.U) entityModel;
      // With flags null, names are tried in the order keys[5], 1, 2, 3, 0, 4, each returning a
      // different field of the cast model; a name matching none of them yields null.
      boolean matches = partName.equals(keys[5]);
      if (flags == null) {
         if (matches) {
            return isModel.j_2;
         }

         matches = partName.equals(keys[1]);
         if (matches) {
            return isModel.n;
         }

         matches = partName.equals(keys[2]);
         if (matches) {
            return isModel.i;
         }

         matches = partName.equals(keys[3]);
         if (matches) {
            return isModel.m;
         }

         matches = partName.equals(keys[0]);
         if (matches) {
            return isModel.k;
         }

         matches = partName.equals(keys[4]);
      }

      return matches ? isModel.p : null;
   }

   private static String decryptDes(String cipherText, String keyText) {
      try {
         // MD5 gives 16 bytes and copyOf keeps the first 8, the key length DES requires;
         // getInstance("DES") uses the provider's default mode and padding.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         // Bad Base64, a wrong key or a missing algorithm is printed and turned into null, which
         // the static block then passes to unpackNames.
         ex.printStackTrace();
         return null;
      }
   }

   private static String decryptBlowfish(String cipherText, String keyText) {
      try {
         // Unlike decryptDes, the whole 16-byte MD5 digest is used as the Blowfish key.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }
}
