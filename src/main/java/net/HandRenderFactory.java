/*
 * Builds a model and injects it into the renderer that the game's render manager already holds for
 * one class, then sets that renderer's shadow size, so repeated calls change one shared renderer.
 * Messages and the name come from a string table that the static block fills before any
 * constructor runs, by decrypting a Base64 payload and splitting it into length-prefixed chunks.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class HandRenderFactory extends LivingRenderProvider {
   private static String[] packed;

   private static final String[] strings;

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.G(0.0F, false);
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
      int[] flags = ProfileBase.getFlags();
      net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
      // Reuses the renderer registered for this class in the manager's class-keyed map instead of
      // creating one.
      net.minecraft.client.r.m renderer = (net.minecraft.client.r.m)renderManager.e().get(net.minecraft.J.o.class);
      // When getFlags returns null, a renderer of another type is logged with its value appended
      // and yields null before the cast below.
      if (flags == null && !(renderer instanceof net.minecraft.client.r.t)) {
         Logger2.warn(strings[2] + renderer);
         return null;
      } else {
         net.minecraft.client.r.t handRenderer = (net.minecraft.client.r.t)renderer;
         boolean modelFieldExists = FieldAccess.handModel.isPresent();
         if (flags == null) {
            // Without the field handle the model cannot be injected, so the method warns and
            // returns null.
            if (!modelFieldExists) {
               Logger2.warn(strings[0]);
               return null;
            }

            FieldAccess.setValue(handRenderer, FieldAccess.handModel, model);
         }

         handRenderer.e_2 = shadowSize;
         return handRenderer;
      }
   }

   public HandRenderFactory() {
      super(strings[1]);
   }

   static {
      realign();
      // Decodes the packed string table; every chunk after the first is prefixed by its length.
      String[] decoded = new String[3];
      int count = 0;
      String source = packed[0];
      int length = source.length();
      // The first chunk is 59 characters, the code of ';'; each later length is the character just
      // before its chunk, so the next length sits at position 59 and that chunk starts at 60.
      int chunkLength = ';';
      int position = -1;

      while(true) {
         ++position;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 33;
               break;
            case 1:
               mask = 115;
               break;
            case 2:
               mask = 65;
               break;
            case 3:
               mask = 18;
               break;
            case 4:
               mask = 15;
               break;
            case 5:
               mask = 101;
               break;
            default:
               mask = 61;
               break;
            }

            // Each character is XORed with 7 combined with a mask that repeats every seven
            // indexes.
            chars[index] = (char)(chars[index] ^ (7 ^ mask));
            ++index;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) >= length) {
            break;
         }

         chunkLength = source.charAt(position);
      }

      strings = decoded;
   }

   private static void realign() {
      packed = new String[1];
      packed[0] = decrypt("", "");
   }

   private static String decrypt(String data, String key) {
      try {
         // The key's hash becomes the Blowfish key; mode 2 is Cipher.DECRYPT_MODE, applied to the
         // Base64-decoded data.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
