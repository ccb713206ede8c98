/*
 * Defines the profile for one entity type: it creates that type's model, builds a render state
 * bound to a model and a scale, and maps part names to fields of the model. The static initializer
 * first fills two encoded strings through initEncodedStrings and then unpacks them into the keys
 * table. Class initialization finishes before any constructor runs, so keys[2] is ready to serve
 * as the profile name. createLayer compares the requested name against entries of keys, and the
 * shared flags in ProfileBase select which comparisons it makes.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ActiveProfile extends ProfileBase {
   private static String[] encodedStrings;
   private static final String[] keys;

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.aB();
   }

   private static void initEncodedStrings() {
      encodedStrings = new String[2];
      encodedStrings[0] = decryptDes("", "");
      encodedStrings[1] = decryptDes("", "");
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float scale) {
      // The model and scale are written onto the state after it is built, so the caller gets a
      // state already bound to both.
      net.minecraft.client.r.g ctx = net.minecraft.client.N.j().K();
      net.minecraft.client.r.aT state = new net.minecraft.client.r.aT(ctx);
      state.i = model;
      state.e_2 = scale;
      return state;
   }

   /**
    * Hashes the key, keeps the first 8 bytes as a DES key, Base64-decodes the input and decrypts
    * it into UTF-8 text; any failure is printed and yields null instead of an exception.
    */
   private static String decryptDes(String encryptedData, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         keyBytes = Arrays.copyOf(keyBytes, 8);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, keySpec);
         byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   public ActiveProfile() {
      super(net.minecraft.T.aY.class, keys[2], 0.0F);
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
      int[] flags = ProfileBase.getFlags();
      // Without flags, only a model of this profile's own type is accepted; anything else yields
      // null before the cast.
      if (flags == null && !(model instanceof net.minecraft.client.w.aB)) {
         return null;
      }

      net.minecraft.client.w.aB m = (net.minecraft.client.w.aB)model;
      boolean matches = name.equals(keys[0]);
      // With flags absent, the name is tried against keys[0], keys[3] and keys[1] in turn; with
      // flags present, only the keys[0] test made above decides the result.
      if (flags == null) {
         if (matches) {
            return m.j_2;
         }

         matches = name.equals(keys[3]);
         if (matches) {
            return m.k;
         }

         matches = name.equals(keys[1]);
      }

      return matches ? m.i : null;
   }

   static {
      initEncodedStrings();
      // Each table holds chunks of a length char followed by that many masked chars
      String[] dec = new String[4];
      int decCount = 0;
      String data = encodedStrings[0];
      int length = data.length();
      int chunkLength = 4;
      int mask = 57;
      int pos = -1;
      boolean lastTable = false;

      while(true) {
         // pos starts at -1 so the first chunk is read from index 0; later, pos sits on a length
         // char and this step skips past it.
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;

         do {
            // Each char is XORed with the table mask and a value that cycles every 7 positions; in
            // the first table, index 0 or 7 uses 57 ^ 111 = 86.
            chars[index] = (char)(chars[index] ^ mask ^ (index % 7 == 0 ? 111 : (index % 7 == 1 ? 75 : (index % 7 == 2 ? 95 : (index % 7 == 3 ? 104 : (index % 7 == 4 ? 88 : (index % 7 == 5 ? 111 : 16)))))));
            ++index;
         } while(index < chars.length);

         dec[decCount++] = (new String(chars)).intern();
         pos += chunkLength;
         // The char after a chunk gives the length of the next chunk; reaching the end of the data
         // moves on to the next table.
         if (pos < length) {
            chunkLength = data.charAt(pos);
            continue;
         }

         if (lastTable) {
            break;
         }

         // The second table starts with a chunk length of 7 and mask 40, and lastTable makes the
         // loop stop once it is used up.
         data = encodedStrings[1];
         length = data.length();
         chunkLength = 7;
         mask = 40;
         pos = -1;
         lastTable = true;
      }

      keys = dec;
   }
}
