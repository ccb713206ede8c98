/*
 * Supplies a second rendering profile for entity class D, built on an az model. Its strings come
 * from two DES ciphertexts, split into chunks and unmasked in the static initializer. strings[2]
 * goes to the superclass constructor, strings[0] and strings[3] are part names, and strings[1] is
 * a log message. createLayer and createAnimation branch first on getFlags(). When it is non-null
 * they skip the type checks and never inject the model.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.N.D;
import net.minecraft.client.F.c;
import net.minecraft.client.F.e;
import net.minecraft.client.F.r;
import net.minecraft.client.w.az;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class DesRenderer extends ProfileBase {
   private static final String[] strings;
   private static String[] encryptedStrings;

   static {
      // This must run before the constructor reads strings[2]. A null decryption makes
      // source.length() throw during class initialization.
      initEncryptedStrings();
      String[] decoded = new String[4];
      // The first source opens with a 5-char chunk under key 56. The second source opens with a
      // 13-char chunk under key 114 and continues at the returned index.
      int count = decodeChunks(encryptedStrings[0], 5, 56, decoded, 0);
      decodeChunks(encryptedStrings[1], 13, 114, decoded, count);
      strings = decoded;
   }

   // Each source holds masked chunks; every chunk after the first is preceded by a char giving its length
   private static int decodeChunks(String source, int firstLength, int key, String[] target, int count) {
      int length = source.length();
      int chunkLength = firstLength;
      int position = 0;
      while(true) {
         target[count++] = unmask(source.substring(position, position + chunkLength), key);
         position += chunkLength;
         if(position >= length) {
            return count;
         }

         // The next length is the numeric code of this char, which is then skipped.
         chunkLength = source.charAt(position);
         ++position;
      }
   }

   private static String unmask(String chunk, int key) {
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
         int mask;
         // The masks repeat with period 7. Index 0 under key 56 XORs with 56 ^ 109 = 85, and
         // reapplying the same value restores the char.
         switch(index % 7) {
            case 0:
               mask = 109;
               break;
            case 1:
               mask = 16;
               break;
            case 2:
               mask = 118;
               break;
            case 3:
               mask = 100;
               break;
            case 4:
               mask = 47;
               break;
            case 5:
               mask = 57;
               break;
            default:
               mask = 13;
               break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
      } while(index < chars.length);

      return (new String(chars)).intern();
   }

   private static String decryptDes(String encoded, String password) {
      try {
         // Only the first 8 of MD5's 16 bytes form the DES key. Mode 2 is decryption, and failure
         // prints the trace and returns null.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   public DesRenderer() {
      super(D.class, strings[2], 0.0F);
   }

   @Override
   public j createModel() {
      return new az();
   }

   private static void initEncryptedStrings() {
      encryptedStrings = new String[2];
      encryptedStrings[0] = decryptDes("IRUM1uEQ6ChdNKimjjJUjXeKv/lJx6TOyM5nFI+UrK/lLh4HSfOCro+AxIJ09dZJ+Vo9xs+nsAaYeYbryigErA==", "vLFea");
      encryptedStrings[1] = decryptDes("hVgtqZGG3it6aS8tVzrUyB4bdRG+xS0m", "pcPAo");
   }

   @Override
   public EntityRenderState createAnimation(j model, float scale) {
      int[] flags = getFlags();
      c dispatcher = c.c;
      e renderer = dispatcher.a(D.class);

      try {
         // Null flags require the dispatcher's renderer for D to be an r, or nothing is returned.
         if(flags == null && !(renderer instanceof r)) {
            return null;
         }

         // A renderer with a null a() is swapped for a new r that is given the dispatcher.
         if(renderer.a() == null) {
            renderer = new r();
            renderer.a(dispatcher);
         }

         boolean present = FieldAccess.secondRendererModel.isPresent();
         // With flags set, the renderer is returned before the secondRendererModel check and
         // without the model.
         if(flags != null) {
            return renderer;
         }

         if(!present) {
            Logger2.log(strings[1]);
            return null;
         }
      } catch (StateException exception) {
         throw rethrow(exception);
      }

      // Reached only with null flags and an existing field, after which the renderer carries the
      // given model.
      FieldAccess.setValue(renderer, FieldAccess.secondRendererModel, model);
      return renderer;
   }

   private static StateException rethrow(StateException exception) {
      return exception;
   }

   @Override
   public f createLayer(j model, String partName) {
      int[] flags = getFlags();

      try {
         if(flags == null && !(model instanceof az)) {
            return null;
         }

         az entityModel = (az)model;
         // Null flags and a non-az model return null before the cast.
         boolean firstPart = partName.equals(strings[3]);
         if(flags != null) {
            // With flags set, only strings[3] yields the optional part, and that read is not
            // guarded by isPresent.
            return firstPart?(f)FieldAccess.getFieldValue(entityModel, FieldAccess.optionalModelPart):null;
         }

         if(firstPart) {
            // On the null-flags path, strings[3] reads field i directly instead of going through
            // FieldAccess.
            return entityModel.i;
         }

         // strings[0] gives the optional part only when the field exists. Any other name, or a
         // missing field, gives null.
         return partName.equals(strings[0])?(FieldAccess.optionalModelPart.isPresent()?(f)FieldAccess.getFieldValue(entityModel, FieldAccess.optionalModelPart):null):null;
      } catch (StateException exception) {
         throw rethrow(exception);
      }
   }
}
