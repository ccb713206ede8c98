/*
 * Supplies a rendering profile for entity class D, with every string it uses decrypted at class
 * load. The static initializer decrypts two Base64 ciphertexts, splits them into length-prefixed
 * chunks and unmasks each chunk. The results fill strings: strings[0] goes to the superclass
 * constructor, strings[1] and strings[3] are matched against part names, and strings[2] is logged.
 * createModel builds an E. createLayer and createAnimation first branch on getFlags(). When it is
 * non-null they return early without type checks or model injection.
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
import net.minecraft.client.w.E;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class BlowfishRenderer extends ProfileBase {
   private static String[] encryptedStrings;
   private static final String[] strings;

   static {
      initEncryptedStrings();
      String[] decoded = new String[4];
      // The first source opens with an 11-char chunk unmasked with key 78. The second call starts
      // writing at the returned count, so both sources fill one four-slot array.
      int count = decodeChunks(encryptedStrings[0], 11, 78, decoded, 0);
      decodeChunks(encryptedStrings[1], 51, 117, decoded, count);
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
         // The loop stops once position reaches or passes the end, so an empty source fails in
         // substring instead of yielding nothing.
         if(position >= length) {
            return count;
         }

         // The length is the char's numeric code. With firstLength 11, the char at index 11 gives
         // the next length and that chunk starts at index 12.
         chunkLength = source.charAt(position);
         ++position;
      }
   }

   private static String unmask(String chunk, int key) {
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
         int mask;
         // The mask repeats every 7 positions. Index 8 with key 78 uses mask 92, so the char is
         // XORed with 78 ^ 92 = 18. XOR undoes itself, so the same pass also masks.
         switch(index % 7) {
            case 0:
               mask = 55;
               break;
            case 1:
               mask = 92;
               break;
            case 2:
               mask = 57;
               break;
            case 3:
               mask = 5;
               break;
            case 4:
               mask = 126;
               break;
            case 5:
               mask = 111;
               break;
            default:
               mask = 50;
               break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
      } while(index < chars.length);

      return (new String(chars)).intern();
   }

   public BlowfishRenderer() {
      super(D.class, strings[0], 0.0F);
   }

   @Override
   public j createModel() {
      return new E(0.0F);
   }

   @Override
   public f createLayer(j model, String partName) {
      // Null flags take the checked path, which validates the model type. Non-null flags limit the
      // result to one part name.
      int[] flags = getFlags();

      try {
         if(flags == null && !(model instanceof E)) {
            return null;
         }

         E entityModel = (E)model;
         boolean firstPart = partName.equals(strings[3]);
         if(flags != null) {
            // With flags set, strings[3] maps to secondModelPart rather than firstModelPart, and
            // any other name gives null.
            return firstPart?(f)FieldAccess.getFieldValue(entityModel, FieldAccess.secondModelPart):null;
         }

         // Null-flags mapping: strings[3] gives firstModelPart, strings[1] gives secondModelPart,
         // and anything else gives null.
         return firstPart?(f)FieldAccess.getFieldValue(entityModel, FieldAccess.firstModelPart):(partName.equals(strings[1])?(f)FieldAccess.getFieldValue(entityModel, FieldAccess.secondModelPart):null);
      } catch (StateException exception) {
         // rethrow hands back the same exception, so the explicit throw ends this path.
         throw rethrow(exception);
      }
   }

   @Override
   public EntityRenderState createAnimation(j model, float scale) {
      int[] flags = getFlags();
      c dispatcher = c.c;
      e renderer = dispatcher.a(D.class);

      try {
         if(flags == null && !(renderer instanceof r)) {
            return null;
         }

         // An r whose a() is null is replaced by a fresh r that is handed the dispatcher.
         if(renderer.a() == null) {
            renderer = new r();
            renderer.a(dispatcher);
         }

         // Presence is read before the flags branch, though only the null-flags path uses it.
         boolean present = FieldAccess.rendererModel.isPresent();
         if(flags != null) {
            return renderer;
         }

         if(!present) {
            Logger2.log(strings[2]);
            return null;
         }
      } catch (StateException exception) {
         throw rethrow(exception);
      }

      // Reached only with null flags and an existing rendererModel field.
      FieldAccess.setValue(renderer, FieldAccess.rendererModel, model);
      return renderer;
   }

   private static void initEncryptedStrings() {
      encryptedStrings = new String[2];
      encryptedStrings[0] = decryptBlowfish("QZlQQTQge7FsexDXhHDInw==", "pRuwt");
      encryptedStrings[1] = decryptDes("7fMLUZ5RkV+E7iB6Ijl5WxTl0Ptw72GrFS+PnlmUq48Xd2O9RDfRqm5BSpPgcMdGISbkvFXzA8YqFwkRqjY2QQ==", "KfqiI");
   }

   private static String decryptBlowfish(String encoded, String password) {
      try {
         // MD5 yields 16 bytes, used whole as the Blowfish key. Mode 2 is Cipher.DECRYPT_MODE.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure prints the trace and returns null.
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String encoded, String password) {
      try {
         // DES takes an 8-byte key, so only the first 8 digest bytes are kept.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static StateException rethrow(StateException exception) {
      return exception;
   }
}
