/*
 * Defines the profile for a second entity type, with scale 0.7 and keys[1] as its name. It creates
 * that type's model, builds a render state bound to a model and a scale, and resolves part names
 * to fields of the model. Its static initializer gets one encoded string from decryptDes and the
 * other from decodeXor, then unpacks both into a five-entry keys table. That table must be filled
 * before createLayer or the constructor use it, which class initialization ensures.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PassiveProfile extends ProfileBase {
   private static final String[] keys;
   private static String[] encodedStrings;

   /**
    * Base64-decodes the input as UTF-8 text, then XORs each char with the key char at the same
    * position modulo the key length; with a 3-char key, the char at index 5 uses keyChars[2].
    */
   private static String decodeXor(String encoded, String key) {
      byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
      encoded = new String(decodedBytes, StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int i = 0;

      for(char c : encoded.toCharArray()) {
         sb.append((char)(c ^ keyChars[i % keyChars.length]));
         ++i;
      }

      return sb.toString();
   }

   /**
    * Unlike the DES variant in the other profile, the full digest is used as key material;
    * failures are printed and return null.
    */
   private static String decryptDes(String encryptedData, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(2, keySpec);
         byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   public PassiveProfile() {
      super(net.minecraft.J.m.class, keys[1], 0.7F);
   }

   private static void initEncodedStrings() {
      encodedStrings = new String[2];
      encodedStrings[0] = decryptDes("", "");
      encodedStrings[1] = decodeXor("", "");
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float scale) {
      net.minecraft.client.r.g ctx = net.minecraft.client.N.j().K();
      net.minecraft.client.r.E state = new net.minecraft.client.r.E(ctx);
      state.i = model;
      state.e_2 = scale;
      return state;
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
      int[] flags = ProfileBase.getFlags();
      // Without flags, a model of another type is rejected before the cast.
      if (flags == null && !(model instanceof net.minecraft.client.w.p)) {
         return null;
      }

      net.minecraft.client.w.p m = (net.minecraft.client.w.p)model;
      boolean matches = name.equals(keys[4]);
      // With flags absent, the name is tried against keys[4], keys[2], keys[0] and keys[3] in that
      // order; with flags present, a match on keys[4] alone returns u.
      if (flags == null) {
         if (matches) {
            return m.t_2;
         }

         matches = name.equals(keys[2]);
         if (matches) {
            return m.s;
         }

         matches = name.equals(keys[0]);
         if (matches) {
            return m.v;
         }

         matches = name.equals(keys[3]);
      }

      return matches ? m.u : null;
   }

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.p();
   }

   static {
      initEncodedStrings();
      // Each table holds chunks of a length char followed by that many masked chars
      String[] dec = new String[5];
      int decCount = 0;
      String data = encodedStrings[0];
      int length = data.length();
      int chunkLength = 5;
      int mask = 126;
      int pos = -1;
      boolean lastTable = false;

      while(true) {
         ++pos;
         // The first chunk is 5 chars long and starts at index 0, because pos begins at -1.
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;

         do {
            // For the first table, mask 126 and the index-0 value combine as 126 ^ 87 = 41; the
            // seven-step cycle then repeats.
            chars[index] = (char)(chars[index] ^ mask ^ (index % 7 == 0 ? 87 : (index % 7 == 1 ? 65 : (index % 7 == 2 ? 87 : (index % 7 == 3 ? 13 : (index % 7 == 4 ? 20 : (index % 7 == 5 ? 83 : 60)))))));
            ++index;
         } while(index < chars.length);

         dec[decCount++] = (new String(chars)).intern();
         pos += chunkLength;
         if (pos < length) {
            // A length char follows each chunk, and the loop continues with that length.
            chunkLength = data.charAt(pos);
            continue;
         }

         if (lastTable) {
            break;
         }

         // The second table uses chunk length 4 and mask 32, and the loop ends when it runs out.
         data = encodedStrings[1];
         length = data.length();
         chunkLength = 4;
         mask = 32;
         pos = -1;
         lastTable = true;
      }

      keys = dec;
   }
}
