/*
 * Builds the render-state object for one entity type by way of RendererFactory. The static block
 * Blowfish-decrypts one string and XOR-unpacks it into two keys: keys[1] is the type name passed
 * to the superclass and keys[0] is a log message. createAnimation constructs an ac from a provider
 * object, then sets its model through FieldAccess.RENDERER_MODEL when that is present. If it is
 * absent, it logs keys[0] and returns null.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logger2;
import unnamed.FieldAccess;

public class RenderedEntityType extends RendererFactory {
   /**
    * Two decoded strings: a log message at index 0 and the type name at index 1.
    */
   private static final String[] keys;
   private static String[] encodedNames;

   private static void initEncodedNames() {
      encodedNames = new String[1];
      // One packed string, decrypted with Blowfish under an MD5-derived key.
      encodedNames[0] = decryptBlowfish("sfDp20D0OS9sPARuSbn/pgMlvCgHPIXosigoywfNyacY6uVDRD6mMQhGTt0G5nkCADfixo0CQioxU6Jw/XEgoQ==", "oYLfU");
   }

   static {
      initEncodedNames();
      String[] decoded = new String[2];
      // A single string yields both keys; its first chunk is 45 chars long and the following char
      // gives the length of the second.
      unpackNames(encodedNames[0], 45, 86, decoded, 0);
      keys = decoded;
   }

   public RenderedEntityType() {
      // Reads keys[1], so it depends on the static block having filled keys, and uses 0.5 as the
      // shadow radius.
      super(net.minecraft.J.B.class, keys[1], 0.5F);
   }

   // Splits a packed string into length-prefixed chunks and XOR-decodes each one into target.
   private static int unpackNames(String packed, int firstChunkLength, int xorFactor, String[] target, int count) {
      int packedLength = packed.length();
      int chunkLength = firstChunkLength;
      int offset = -1;
      while (true) {
         offset++;
         // Each chunk is taken after the length char that precedes it; offset starts at -1 so the
         // first chunk begins at 0.
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int position = 0;
         do {
            int mask;
            // The mask cycles with period 7 and is combined with xorFactor 86 for this class.
            switch (position % 7) {
               case 0:
                  mask = 31;
                  break;
               case 1:
                  mask = 105;
                  break;
               case 2:
                  mask = 64;
                  break;
               case 3:
                  mask = 84;
                  break;
               case 4:
                  mask = 43;
                  break;
               case 5:
                  mask = 10;
                  break;
               default:
                  mask = 85;
                  break;
            }
            chars[position] = (char) (chars[position] ^ (xorFactor ^ mask));
            position++;
         } while (position < chars.length);
         target[count++] = new String(chars).intern();
         offset += chunkLength;
         if (offset >= packedLength) {
            return count;
         }
         // The char's numeric value becomes the next chunk's length.
         chunkLength = packed.charAt(offset);
      }
   }

   private static String decryptBlowfish(String cipherText, String keyText) {
      try {
         // The full 16-byte MD5 digest of the key text forms the Blowfish key.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         // A failure is printed and null returned, which makes unpackNames throw during class
         // initialization.
         ex.printStackTrace();
         return null;
      }
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowRadius) {
      net.minecraft.client.r.g entityRendererProvider = net.minecraft.client.N.j().K();
      int[] flags = ProfileBase.getFlags();
      net.minecraft.client.r.ac renderedEntityAnimation = new net.minecraft.client.r.ac(entityRendererProvider);
      // The availability check is done once, before the flags test, and reused below.
      boolean modelFieldAvailable = FieldAccess.RENDERER_MODEL.isPresent();
      if (flags == null) {
         if (!modelFieldAvailable) {
            // Logs the decoded message and returns null rather than an object without its model.
            Logger2.log(keys[0]);
            return null;
         }

         // Sets the model through FieldAccess.setValue, the only path in this method that attaches
         // entityModel.
         FieldAccess.setValue(renderedEntityAnimation, FieldAccess.RENDERER_MODEL, entityModel);
      }

      // The shadow radius is set whenever a result is returned.
      renderedEntityAnimation.e_2 = shadowRadius;
      return renderedEntityAnimation;
   }
}
