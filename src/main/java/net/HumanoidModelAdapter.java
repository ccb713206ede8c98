/*
 * Maps part-name strings to fields of a model and supplies a renderer for the entity class passed
 * to the ProfileBase constructor. The names it compares against are built once, in the static
 * initializer: two Blowfish-encrypted texts are decrypted, split into length-prefixed chunks and
 * XOR-unmasked into decodedStrings. createLayer and createAnimation both read
 * ProfileBase.getFlags(); a null result takes the checked path, and a non-null one takes a shorter
 * path.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class HumanoidModelAdapter extends ProfileBase {

   /**
    * The static initializer fills this before any constructor runs. Indices 0, 2 and 3 are part
    * names, 1 is the log message and 4 goes to the super constructor.
    */
   private static final String[] decodedStrings;

   /**
    * Holds the two decrypted texts that the static initializer splits; it is read only during
    * class initialization.
    */
   private static String[] encodedStrings = new String[2];


   public HumanoidModelAdapter() {
      super(net.minecraft.N.u.class, decodedStrings[4], 0.0F);
   }

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.A();
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
      int[] flags = ProfileBase.getFlags();
      // A non-null flag array skips the type check and the part lookup chain
      if(flags == null && !(model instanceof net.minecraft.client.w.z)) {
         return null;
      }

      net.minecraft.client.w.z humanoid = (net.minecraft.client.w.z)model;
      // With flags present, only decodedStrings[0] is compared, and a match returns field j rather
      // than i. Otherwise names 0, 2 and 3 are tried in that order, and the first hit wins.
      boolean matches = partName.equals(decodedStrings[0]);
      if(flags == null) {
         if(matches) {
            return humanoid.i;
         }

         matches = partName.equals(decodedStrings[2]);
         if(matches) {
            return humanoid.k;
         }

         matches = partName.equals(decodedStrings[3]);
      }

      return matches ? humanoid.j : null;
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
      int[] flags = ProfileBase.getFlags();
      net.minecraft.client.F.c renderManager = net.minecraft.client.F.c.c;
      net.minecraft.client.F.e renderer = renderManager.a(net.minecraft.N.u.class);
      if(flags == null && !(renderer instanceof net.minecraft.client.F.i)) {
         return null;
      }

      // When a() yields null, the manager's renderer is replaced by a new i instance wired to the
      // manager. All later steps act on this replacement.
      if(renderer.a() == null) {
         renderer = new net.minecraft.client.F.i();
         renderer.a(renderManager);
      }

      // This check only matters on the null-flag path: a missing field logs decodedStrings[1] and
      // returns null instead of a renderer whose model was never set.
      boolean fieldExists = FieldAccess.featureBSetting.isPresent();
      if(flags != null) {
         return renderer;
      }

      if(!fieldExists) {
         Logger2.log(decodedStrings[1]);
         return null;
      }

      FieldAccess.setValue(renderer, FieldAccess.featureBSetting, model);
      return renderer;
   }

   /**
    * Base64-decodes the text and decrypts it with Blowfish, keyed by the 16-byte MD5 digest of
    * key; mode 2 is Cipher.DECRYPT_MODE. On any failure it prints the stack trace and returns
    * null, and the static initializer then fails when it calls length() on that null.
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

   /**
    * Must run first in the static block, because the chunk parser reads both slots.
    */
   private static void initEncodedStrings() {
      encodedStrings[0] = decryptBlowfish("tr3dyfRSiQI1BOgmTHScbKJEPsQfaF4K1/tth2HGBzKmgEU00u01EPQegKBkHJ+ylXZVDLppIfxQv+Md9Ncwfw==", "BagjV");
      encodedStrings[1] = decryptBlowfish("cCjcINKEp+gkldDKF7c/PpYSBQMxBdrD", "XxrGD");
   }

   static {
      initEncodedStrings();
      String[] strings = new String[5];
      int decodedIndex = 0;

      // Both encoded strings hold length-prefixed chunks, each XOR-masked with a key and a 7-entry table
      String encodedString = encodedStrings[0];
      int length = encodedString.length();
      // The first chunk's length is fixed here; each later chunk's length is the char stored just
      // before it.
      char nextChar = 3;
      // Starting at -1 lets the ++index at the loop top land on 0. Trace with length 3: the chunk
      // is substring(0,3), index becomes 3, charAt(3) gives the next length n, and then ++index
      // makes the next chunk substring(4, 4+n).
      int index = -1;
      int key = 36;
      boolean secondString = false;

      while(true) {
         ++index;
         char[] chunk = encodedString.substring(index, index + nextChar).toCharArray();
         int i = 0;
         do {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 117;
               break;
            case 1:
               mask = 117;
               break;
            case 2:
               mask = 38;
               break;
            case 3:
               mask = 78;
               break;
            case 4:
               mask = 89;
               break;
            case 5:
               mask = 21;
               break;
            default:
               mask = 62;
            }

            // XOR is its own inverse, so the same key ^ mask step both masks and unmasks a char.
            chunk[i] = (char)(chunk[i] ^ (key ^ mask));
            ++i;
         } while(i < chunk.length);

         // Chunks from both texts fill one array in order; more than 5 in total would overflow it.
         strings[decodedIndex++] = new String(chunk).intern();
         index += nextChar;
         if(index < length) {
            nextChar = encodedString.charAt(index);
            continue;
         }

         // After the first text runs out, the loop restarts on the second with first length 4 and
         // key 109, and stops when that one runs out too.
         if(secondString) {
            break;
         }

         encodedString = encodedStrings[1];
         length = encodedString.length();
         nextChar = 4;
         index = -1;
         key = 109;
         secondString = true;
      }

      decodedStrings = strings;
   }
}
