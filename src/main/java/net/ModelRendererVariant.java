/*
 * Registers a renderer factory for entity class A that keeps RendererFactory's model and layer
 * lookup but builds an a3 renderer. The static block fills decodedStrings before any instance
 * exists. The constructor passes entry 1 to the parent, and createAnimation logs entry 0.
 * createAnimation puts the given model into the renderer through FieldAccess and returns null when
 * that field handle is absent.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.J.A;
import net.minecraft.client.N;
import net.minecraft.client.r.a3;
import net.minecraft.client.r.g;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class ModelRendererVariant extends RendererFactory {

   public ModelRendererVariant() {
      // Calls the protected parent constructor, which passes class, name and 0.5F straight to
      // ProfileBase, bypassing RendererFactory's own name.
      super(A.class, decodedStrings[1], 0.5F);
   }

   @Override
   public EntityRenderState createAnimation(j model, float shadowSize) {
      g manager = N.j().K();
      a3 renderer = new a3(manager);
      // The model is set by reflective field access rather than a constructor argument. Without
      // the handle, the renderer would lack its model, so the method logs and returns null.
      if (FieldAccess.RENDERER_MODEL.isPresent()) {
         FieldAccess.setValue(renderer, FieldAccess.RENDERER_MODEL, model);
      } else {
         Logger2.log(decodedStrings[0]);
         return null;
      }

      renderer.e_2 = shadowSize;
      return renderer;
   }

   private static String decryptDes(String data, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         // The digest is cut to its first 8 bytes, the key length DES requires.
         byte[] keyBytes = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), 8);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode 2 is Cipher.DECRYPT_MODE. The input is Base64 text, decoded to bytes before
         // decryption.
         cipher.init(2, keySpec);
         byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         byte[] decrypted = cipher.doFinal(encrypted);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Returns its argument unchanged.
    */
   private static StateException rethrowUnchecked(StateException error) {
      return error;
   }

   private static void initEncodedStrings2() {
      encodedStrings2 = new String[1];
      String data = "";
      String key = "";
      encodedStrings2[0] = decryptDes(data, key);
   }

   private static String[] encodedStrings2;
   private static final String[] decodedStrings;

   // Splits the packed table into length-prefixed chunks and unmasks each one
   static {
      // Must run first, since it fills encodedStrings2[0], the packed text this block slices.
      initEncodedStrings2();
      String[] decoded = new String[2];
      int count = 0;
      String packed;
      int packedLength = (packed = encodedStrings2[0]).length();
      // The first chunk length is fixed here ('-' is 45) and has no prefix char. Offset starts at
      // -1 so the increment below lands on 0.
      char chunkLength = '-';
      int offset = -1;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 60;
               break;
            case 1:
               mask = 33;
               break;
            case 2:
               mask = 64;
               break;
            case 3:
               mask = 63;
               break;
            case 4:
               mask = 102;
               break;
            case 5:
               mask = 42;
               break;
            default:
               mask = 79;
            }

            // Each char is XORed with 99 ^ mask, the mask repeating every 7 positions. At pos 0
            // the key is 99 ^ 60 = 95, and pos 7 uses 95 again.
            chars[pos] = (char)(chars[pos] ^ (99 ^ mask));
            pos++;
         } while(pos < chars.length);

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         // After the first chunk, offset is 45. If text remains, the char there is the next length
         // and the next pass skips past it. decoded has 2 slots, so the text holds two chunks.
         if ((offset += chunkLength) >= packedLength) {
            decodedStrings = decoded;
            break;
         }

         chunkLength = packed.charAt(offset);
      }
   }
}
