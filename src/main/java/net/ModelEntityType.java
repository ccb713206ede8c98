/*
 * Describes one entity type: the static block decrypts two Blowfish strings and XOR-unpacks them
 * into nine keys. keys[6] is the type name given to the superclass, and eight others form a lazily
 * built name-to-index map. createLayer looks a part name up in that map and fetches the indexed
 * entry through FieldAccess.getFieldValue with FieldAccess.modelParts. createModel and
 * createAnimation supply the model and the render-state object that go with it.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;

public class ModelEntityType extends ProfileBase {
   /**
    * Nine decoded strings: eight part names plus the type name at index 6.
    */
   private static final String[] keys;
   /**
    * Built on first use by getIndexByName and then reused.
    */
   private static Map<String, Integer> indexByName;
   private static String[] encodedNames;

   private static void initEncodedNames() {
      encodedNames = new String[2];
      encodedNames[0] = decryptBlowfish("lRfVV87YV1ZakHWpwqmEY60Cm/acG2G0AmF39jd9NLvQrKcCJVcKp8R+6s0RTCgOoBnSHTkffkNwl+2bKCg/fA==", "Mhxld");
      encodedNames[1] = decryptBlowfish("NzU7GSRBZIWGOTtTVAtYjqUJ5bGQ51orlceSREtb0wg=", "zYZew");
   }

   static {
      initEncodedNames();
      String[] decoded = new String[9];
      // The second call starts writing at the index the first call returned, so the two strings
      // together fill decoded in order.
      int count = unpackNames(encodedNames[0], 13, 111, decoded, 0);
      unpackNames(encodedNames[1], 15, 61, decoded, count);
      keys = decoded;
      indexByName = null;
   }

   // Splits a packed string into length-prefixed chunks and XOR-decodes each one into target.
   private static int unpackNames(String packed, int firstChunkLength, int xorFactor, String[] target, int count) {
      int packedLength = packed.length();
      int chunkLength = firstChunkLength;
      // Begins at -1 so the offset++ at the loop top yields 0 for the first chunk and skips each
      // later length char; with firstChunkLength 13, chars 0 to 12 are the first chunk and char 13
      // holds the next length.
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int position = 0;
         do {
            int mask;
            // The seven masks cycle by position and are combined with xorFactor, which is 111 for
            // the first string and 61 for the second.
            switch (position % 7) {
               case 0:
                  mask = 38;
                  break;
               case 1:
                  mask = 97;
                  break;
               case 2:
                  mask = 45;
                  break;
               case 3:
                  mask = 113;
                  break;
               case 4:
                  mask = 19;
                  break;
               case 5:
                  mask = 66;
                  break;
               default:
                  mask = 73;
                  break;
            }
            chars[position] = (char) (chars[position] ^ (xorFactor ^ mask));
            position++;
         } while (position < chars.length);
         // The returned count is the next free index in target, which the static block uses to
         // chain the two calls.
         target[count++] = new String(chars).intern();
         offset += chunkLength;
         if (offset >= packedLength) {
            return count;
         }
         chunkLength = packed.charAt(offset);
      }
   }

   private static String decryptBlowfish(String cipherText, String keyText) {
      try {
         // The whole 16-byte MD5 of the key text is the Blowfish key; any failure is printed and
         // null is returned.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   @Override
   public net.minecraft.client.w.j createModel() {
      // A fresh model instance each call.
      return new net.minecraft.client.w.S();
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j entityModel, String partName) {
      int[] flags = ProfileBase.getFlags();
      if (flags == null && !(entityModel instanceof net.minecraft.client.w.S)) {
         return null;
      }

      net.minecraft.client.w.S seahorseModel = (net.minecraft.client.w.S) entityModel;
      Map<String, Integer> indexes = getIndexByName();
      // partIndex first records only whether the name is known, 1 or 0, before the real index
      // replaces it.
      int partIndex = indexes.containsKey(partName) ? 1 : 0;
      if (flags == null) {
         if (partIndex == 0) {
            return null;
         }

         // The map value is the position read from FieldAccess.modelParts; for example a name
         // equal to keys[8] maps to 2.
         partIndex = indexes.get(partName);
      }

      return (net.minecraft.client.w.f) FieldAccess.getFieldValue(seahorseModel, FieldAccess.modelParts, partIndex);
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowRadius) {
      // The object from N.j().K() is passed straight to the constructor of aW.
      net.minecraft.client.r.g entityRendererProvider = net.minecraft.client.N.j().K();
      net.minecraft.client.r.aW seahorseAnimation = new net.minecraft.client.r.aW(entityRendererProvider);
      // Field i receives the model and e_2 the shadow radius, both as given by the caller.
      seahorseAnimation.i = entityModel;
      seahorseAnimation.e_2 = shadowRadius;
      return seahorseAnimation;
   }

   private static Map<String, Integer> getIndexByName() {
      int[] flags = ProfileBase.getFlags();
      // The map is built only when getFlags returns null and the field is still null; later calls
      // return the same map.
      if (flags != null || indexByName != null) {
         return indexByName;
      }

      indexByName = new HashMap<>();
      // keys 0, 1, 8, 7, 2, 3, 5 and 4 map to 0 through 7 in that order; keys[6] has no entry
      // because it is the type name.
      indexByName.put(keys[0], 0);
      indexByName.put(keys[1], 1);
      indexByName.put(keys[8], 2);
      indexByName.put(keys[7], 3);
      indexByName.put(keys[2], 4);
      indexByName.put(keys[3], 5);
      indexByName.put(keys[5], 6);
      indexByName.put(keys[4], 7);
      return indexByName;
   }

   public ModelEntityType() {
      // Uses keys[6] as the type name and 0.4 as the shadow radius, so the static block must run
      // first, which class initialization ensures.
      super(net.minecraft.ag.T.class, keys[6], 0.4F);
   }
}
