/*
 * Supplies a profile for entity class aQ: it creates a Q model, maps layer names to Q's parts, and
 * builds an a7 renderer around a model. Layer lookup reads Q's fields through FieldAccess. A name
 * equal to decodedStrings[2] yields the single part, and a name made of the decodedStrings[1]
 * prefix plus a number yields an entry of the parts array. The static block fills decodedStrings
 * before the constructor reads entry 0.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.T.aQ;
import net.minecraft.client.N;
import net.minecraft.client.r.a7;
import net.minecraft.client.r.g;
import net.minecraft.client.w.Q;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class ModelSlotResolver extends ProfileBase {

   public ModelSlotResolver() {
      // decodedStrings[0] is the name argument handed to ProfileBase, with scale 0.5F.
      super(aQ.class, decodedStrings[0], 0.5F);
   }

   @Override
   public j createModel() {
      return new Q();
   }

   @Override
   public f createLayer(j model, String name) {
      // Models of any other type have no parts resolved here and fall through to null.
      if (model instanceof Q) {
         Q partsModel = (Q)model;
         // The exact-name check runs before the prefix check, so a name matching both yields the
         // single part.
         if (name.equals(decodedStrings[2])) {
            return (f)FieldAccess.getFieldValue(partsModel, FieldAccess.MODEL_PART);
         }

         if (name.startsWith(decodedStrings[1])) {
            f[] parts = (f[])FieldAccess.getFieldValue(partsModel, FieldAccess.MODEL_PARTS);
            // The field read can give null, which is returned as null rather than indexed.
            if (parts == null) {
               return null;
            }

            // the number after the prefix is 1-based
            int index = Logger2.parseInt(name.substring(decodedStrings[1].length()), -1) - 1;
            if (index >= 0 && index < parts.length) {
               return parts[index];
            }
         }
      }

      return null;
   }

   @Override
   public EntityRenderState createAnimation(j model, float shadowSize) {
      g manager = N.j().K();
      a7 renderer = new a7(manager);
      // The model is assigned directly to field i with no reflection, so this method never returns
      // null.
      renderer.i = model;
      renderer.e_2 = shadowSize;
      return renderer;
   }

   private static void initEncodedStrings() {
      // Fills the one packed string the static block slices. If decryption fails, the slot holds
      // null.
      encodedStrings = new String[1];
      String data = "";
      String key = "";
      encodedStrings[0] = decryptBlowfish(data, key);
   }

   /**
    * Returns its argument unchanged.
    */
   private static StateException rethrowUnchecked(StateException error) {
      return error;
   }

   private static String decryptBlowfish(String data, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         // The whole digest is the key, not a prefix. Blowfish accepts keys from 4 to 56 bytes.
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, keySpec);
         byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         byte[] decrypted = cipher.doFinal(encrypted);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String[] encodedStrings;
   private static final String[] decodedStrings;

   // Splits the packed table into length-prefixed chunks and unmasks each one
   static {
      // Runs first so encodedStrings[0] exists before its length is read.
      initEncodedStrings();
      String[] decoded = new String[3];
      int count = 0;
      String packed;
      int packedLength = (packed = encodedStrings[0]).length();
      // The first chunk is 10 chars ('\n') with no prefix. Each later length is the char right
      // after the previous chunk.
      char chunkLength = '\n';
      int offset = -1;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 57;
               break;
            case 1:
               mask = 58;
               break;
            case 2:
               mask = 41;
               break;
            case 3:
               mask = 94;
               break;
            case 4:
               mask = 45;
               break;
            case 5:
               mask = 30;
               break;
            default:
               mask = 12;
            }

            // The key is 11 ^ mask, with the mask cycling every 7 chars. Pos 0 gives 11 ^ 57 = 50,
            // and pos 1 gives 11 ^ 58 = 49.
            chars[pos] = (char)(chars[pos] ^ (11 ^ mask));
            pos++;
         } while(pos < chars.length);

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         // After the first chunk, offset goes from 0 to 10. decoded has 3 slots, so the text holds
         // three chunks.
         if ((offset += chunkLength) >= packedLength) {
            decodedStrings = decoded;
            break;
         }

         chunkLength = packed.charAt(offset);
      }
   }
}
