/*
 * Resolves part-name strings to fields of a B model and builds a renderer for the entity class
 * handed to ProfileBase, along with decodedStrings[3] and 0.3. Eight decoded names each select one
 * of eight fields, tried in a fixed order. The names come from the static initializer, which
 * decrypts two Blowfish texts and unmasks their length-prefixed chunks. createLayer depends on
 * ProfileBase.getFlags(), while createAnimation ignores it.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PuppyModelAdapter extends ProfileBase {

   /**
    * Nine entries: eight part names and index 3 for the super constructor.
    */
   private static final String[] decodedStrings;

   private static String[] encodedStrings = new String[2];


   public PuppyModelAdapter() {
      super(net.minecraft.ag.M.class, decodedStrings[3], 0.3F);
   }

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.B();
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
      int[] flags = ProfileBase.getFlags();
      // A non-null flag array skips the type check and the part lookup chain
      if(flags == null && !(model instanceof net.minecraft.client.w.B)) {
         return null;
      }

      net.minecraft.client.w.B puppyModel = (net.minecraft.client.w.B)model;
      // With flags present, a name equal to decodedStrings[0] yields field p. With null flags, the
      // same name yields m, because indices 0, 7, 1, 6, 8, 2, 4 and 5 are tried in turn.
      boolean matches = partName.equals(decodedStrings[0]);
      if(flags == null) {
         if(matches) {
            return puppyModel.m;
         }

         matches = partName.equals(decodedStrings[7]);
         if(matches) {
            return puppyModel.o;
         }

         matches = partName.equals(decodedStrings[1]);
         if(matches) {
            return puppyModel.k;
         }

         matches = partName.equals(decodedStrings[6]);
         if(matches) {
            return puppyModel.i;
         }

         matches = partName.equals(decodedStrings[8]);
         if(matches) {
            return puppyModel.l;
         }

         matches = partName.equals(decodedStrings[2]);
         if(matches) {
            return puppyModel.n;
         }

         matches = partName.equals(decodedStrings[4]);
         if(matches) {
            return puppyModel.j_2;
         }

         matches = partName.equals(decodedStrings[5]);
      }

      return matches ? puppyModel.p : null;
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
      net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
      // A new renderer is built on every call, so the model and shadow size set here never leak between
      // callers.
      net.minecraft.client.r.S renderer = new net.minecraft.client.r.S(renderManager);
      // No flag or type check happens here, unlike createLayer: model goes straight into field i
      // and shadowSize into e_2.
      renderer.i = model;
      renderer.e_2 = shadowSize;
      return renderer;
   }

   /**
    * Decrypts Base64 text with Blowfish, keyed by the MD5 digest of key in mode 2
    * (Cipher.DECRYPT_MODE). On failure it returns null, which makes the static initializer throw.
    */
   private static String decryptBlowfish(String encrypted, String key) {
      try {
         byte[] keyHash = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(keyHash, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static void initEncodedStrings() {
      encodedStrings[0] = decryptBlowfish("Z+Lu8IZW9d6pCNx/CuEVW3GfP8YQFaRwjBNSM1PP70oT5oZ47htf1phh04NoroY2AsmgPJL+qWI=", "ZKRLR");
      encodedStrings[1] = decryptBlowfish("Fb4yn1YLsOvJhPX7d2sYiQ==", "dJRKC");
   }

   static {
      initEncodedStrings();
      // Both texts together must yield at most nine chunks, or the store into this array throws.
      String[] strings = new String[9];
      int decodedIndex = 0;

      // Both encoded strings hold length-prefixed chunks, each XOR-masked with a key and a 7-entry table
      String encodedString = encodedStrings[0];
      int length = encodedString.length();
      // The first chunk's length is fixed here; each later length is read from the char just
      // before its chunk.
      char nextChar = 4;
      int index = -1;
      int key = 32;
      boolean secondString = false;

      while(true) {
         ++index;
         char[] chunk = encodedString.substring(index, index + nextChar).toCharArray();
         int i = 0;
         do {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 76;
               break;
            case 1:
               mask = 2;
               break;
            case 2:
               mask = 105;
               break;
            case 3:
               mask = 38;
               break;
            case 4:
               mask = 101;
               break;
            case 5:
               mask = 23;
               break;
            default:
               mask = 91;
            }

            // The mask table and keys differ from the humanoid adapter, so encoded texts are not
            // interchangeable between the two classes.
            chunk[i] = (char)(chunk[i] ^ (key ^ mask));
            ++i;
         } while(i < chunk.length);

         strings[decodedIndex++] = new String(chunk).intern();
         index += nextChar;
         if(index < length) {
            nextChar = encodedString.charAt(index);
            continue;
         }

         if(secondString) {
            break;
         }

         encodedString = encodedStrings[1];
         length = encodedString.length();
         nextChar = 4;
         index = -1;
         // The second text restarts at index -1 with first length 4 and key 27.
         key = 27;
         secondString = true;
      }

      decodedStrings = strings;
   }
}
