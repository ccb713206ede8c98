/*
 * Looks up six models by name, moves each one's six general quads (facing null) into their
 * per-face lists, and builds a copy of each with a reversed-order duplicate quad on every face.
 * loadModels must run first, because it fills the static model, list and copy fields that
 * pickVariant reads. pickVariant matches a model's general quad list by reference against the
 * stored lists and swaps in the matching copy. isEquivalent compares two block states by block and
 * one property. All resource and log strings come from STRINGS, which the static initialiser
 * builds once from two encoded sources.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.x.Z;

public class ModelVariantLoader {
   /**
    * Models returned by lookupByName in loadModels; they are null until then or when a lookup
    * fails.
    */
   private static net.minecraft.client.x.e baseModel;
   private static net.minecraft.client.x.e northModel;
   private static net.minecraft.client.x.e southModel;
   private static net.minecraft.client.x.e eastModel;
   private static net.minecraft.client.x.e westModel;
   private static net.minecraft.client.x.e upModel;
   /**
    * General quad lists of the six models, captured after lookupByName has emptied them;
    * pickVariant matches against these by reference.
    */
   private static List baseEntries;
   private static List westEntries;
   private static List northEntries;
   private static List eastEntries;
   private static List southEntries;
   private static List upEntries;
   /**
    * Copies built by rotateQuadrants from the matching models, which pickVariant returns in place
    * of the original.
    */
   private static net.minecraft.client.x.e rotatedBaseModel;
   private static net.minecraft.client.x.e rotatedNorthModel;
   private static net.minecraft.client.x.e rotatedSouthModel;
   private static net.minecraft.client.x.e rotatedWestModel;
   private static net.minecraft.client.x.e rotatedUpModel;
   private static net.minecraft.client.x.e rotatedEastModel;
   private static String[] encodedStrings;
   /**
    * Decoded strings, addressed by index; their order is fixed by the encoded sources.
    */
   private static final String[] STRINGS;

   // Decodes the string table from the two encoded sources.
   static {
      // Must run first, since the loop below reads both entries of encodedStrings.
      initEncodedStrings();
      String[] decoded = new String[19];
      int count = 0;
      String source = encodedStrings[0];
      int length = source.length();
      // Length of the first segment; each later length is read from the char that follows the
      // previous segment.
      char partLength = '\u0015';
      int key = 14;
      boolean lastTable = false;
      // Starts at -1 because each pass increments pos before reading, and on later passes that
      // increment skips the length char.
      int pos = -1;

      while (true) {
         ++pos;
         char[] chars = source.substring(pos, pos + partLength).toCharArray();
         int index = 0;

         do {
            int mask;
            // The mask cycles through seven values by position within the segment and is combined
            // with the table's key, so index 8 uses the same mask as index 1.
            switch (index % 7) {
            case 0:
               mask = 100;
               break;
            case 1:
               mask = 58;
               break;
            case 2:
               mask = 115;
               break;
            case 3:
               mask = 115;
               break;
            case 4:
               mask = 83;
               break;
            case 5:
               mask = 45;
               break;
            default:
               mask = 60;
            }

            chars[index] = (char) (chars[index] ^ (key ^ mask));
            ++index;
         } while (index < chars.length);

         decoded[count++] = new String(chars).intern();
         pos += partLength;
         // Example: a segment read from pos 10 with length 5 ends at 15, the char at 15 gives the
         // next length, and the next pass starts at 16.
         if (pos < length) {
            partLength = source.charAt(pos);
            continue;
         }

         if (lastTable) {
            break;
         }

         // When the first source is used up, the loop switches once to the second, with its own
         // first length and key, and then stops.
         source = encodedStrings[1];
         length = source.length();
         partLength = '/';
         pos = -1;
         key = 49;
         lastTable = true;
      }

      STRINGS = decoded;
      baseModel = null;
      northModel = null;
      southModel = null;
      eastModel = null;
      westModel = null;
      upModel = null;
      baseEntries = null;
      northEntries = null;
      southEntries = null;
      eastEntries = null;
      westEntries = null;
      upEntries = null;
      rotatedBaseModel = null;
      rotatedNorthModel = null;
      rotatedSouthModel = null;
      rotatedEastModel = null;
      rotatedWestModel = null;
      rotatedUpModel = null;
   }

   public static net.minecraft.client.x.e pickVariant(net.minecraft.client.x.e model, net.minecraft.Z.f state) {
      int flag = Flags.mode();
      if (!Logger2.isEnabled()) {
         return model;
      }

      // The checks below use ==, so a match needs the model to return the very list object
      // captured in loadModels, not just an equal list.
      List quads = model.a(state, null, 0L);
      if (flag != 0) {
         return quads == baseEntries ? rotatedUpModel : model;
      }

      if (quads == baseEntries) {
         return rotatedBaseModel;
      }

      if (quads == northEntries) {
         return rotatedNorthModel;
      }

      if (quads == southEntries) {
         return rotatedSouthModel;
      }

      if (quads == eastEntries) {
         return rotatedEastModel;
      }

      if (quads == westEntries) {
         return rotatedWestModel;
      }

      return quads == upEntries ? rotatedUpModel : model;
   }

   private static String xorDecode(String data, String key) {
      // The Base64 text is decoded as UTF-8 first, then the key repeats over the decoded chars, so
      // with a three-char key the fourth char uses key char 0.
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int index = 0;

      for (char c : data.toCharArray()) {
         result.append((char) (c ^ keyChars[index % keyChars.length]));
         ++index;
      }

      return result.toString();
   }

   public static boolean isEquivalent(net.minecraft.Z.f first, net.minecraft.Z.f second) {
      int flag = Flags.mode();
      if (flag == 0 && first == second) {
         return true;
      }

      net.minecraft.W.a5 firstBlock = first.a_3();
      net.minecraft.W.a5 secondBlock = second.a_3();
      if (flag == 0 && firstBlock != secondBlock) {
         return false;
      }

      boolean isLeaves = firstBlock instanceof net.minecraft.W.cc;
      if (flag != 0) {
         return isLeaves;
      }

      // For the two handled block types only the value of their D property decides; any other pair
      // of states compares unequal unless it is the same object.
      if (isLeaves) {
         return first.b(net.minecraft.W.cc.D).equals(second.b(net.minecraft.W.cc.D));
      }

      if (firstBlock instanceof net.minecraft.W.c3) {
         return first.b(net.minecraft.W.c3.D).equals(second.b(net.minecraft.W.c3.D));
      }

      return false;
   }

   // Copies the model and adds to every face a duplicate of its first quad with the vertex order reversed.
   private static net.minecraft.client.x.e rotateQuadrants(net.minecraft.client.x.e model) {
      int guard = Flags.guard();
      if (guard != 0 && model == null) {
         return null;
      }

      if (guard == 0) {
         return model;
      }

      // A model with any general quads is rejected with a warning, since only quads already sorted
      // into faces are handled; lookupByName leaves that list empty.
      if (model.a(null, null, 0L).size() > 0) {
         Logger2.warn(STRINGS[17] + model.a(null, null, 0L).size() + STRINGS[2] + model);
         return model;
      }

      net.minecraft.ar.L[] facings = net.minecraft.ar.L.values();

      for (net.minecraft.ar.L facing : facings) {
         List faceQuads = model.a(null, facing, 0L);
         if (faceQuads.size() != 1) {
            Logger2.warn(STRINGS[3] + facing + STRINGS[4] + faceQuads.size() + STRINGS[5] + model);
            return model;
         }
      }

      net.minecraft.client.x.e copy = ModelDebugDumper.copyModel(model);
      List[] facingQuads = new List[facings.length];

      for (net.minecraft.ar.L facing : facings) {
         List faceQuads = copy.a(null, facing, 0L);
         Z quad = (Z) faceQuads.get(0);
         // Cloning the vertex data keeps the source quad in the copy unchanged while the new quad
         // is reordered.
         Z flipped = new Z(quad.o().clone(), quad.p(), quad.j(), quad.i());
         int[] data = flipped.o();
         int[] reordered = data.clone();
         // The data holds four equal vertex blocks. With 32 ints, step is 8, so ints 0-7 move to
         // 24-31 and 24-31 move to 0-7, which gives vertex order 3,2,1,0.
         int step = data.length / 4;
         System.arraycopy(data, 0 * step, reordered, 3 * step, step);
         System.arraycopy(data, 1 * step, reordered, 2 * step, step);
         System.arraycopy(data, 2 * step, reordered, 1 * step, step);
         System.arraycopy(data, 3 * step, reordered, 0 * step, step);
         // The reordered data goes back into the array returned by flipped.o(), and flipped is the
         // quad added to the face.
         System.arraycopy(reordered, 0, data, 0, reordered.length);
         faceQuads.add(flipped);
      }

      return copy;
   }

   static net.minecraft.client.x.e lookupByName(String name, List loadedNames) {
      int flag = Flags.mode();
      net.minecraft.client.x.u modelManager = Logger2.getModelManager();
      if (modelManager == null) {
         return null;
      }

      net.minecraft.ar.p location = new net.minecraft.ar.p(STRINGS[15] + name + STRINGS[18]);
      // With mode 0, both resource locations must belong to the default resource owner, or the
      // model is skipped.
      if (flag == 0) {
         if (Logger2.resourceOwner(location) != Logger2.defaultResourceOwner()) {
            return null;
         }

         location = new net.minecraft.ar.p(STRINGS[8] + name + STRINGS[14]);
      }

      if (Logger2.resourceOwner(location) != Logger2.defaultResourceOwner()) {
         return null;
      }

      net.minecraft.client.x.e model = modelManager.a(new net.minecraft.client.x.j(name + STRINGS[9], STRINGS[6]));
      if (flag == 0) {
         if (model == null) {
            return null;
         }

         if (model == modelManager.b()) {
            return null;
         }
      }

      List quads = model.a(null, null, 0L);
      // An already empty general list leaves nothing to move, so the model is accepted but its
      // name is not recorded.
      if (flag == 0 && quads.size() == 0) {
         return model;
      }

      if (quads.size() != 6) {
         return null;
      }

      for (Object quad : quads) {
         List faceQuads = model.a(null, ((Z) quad).j(), 0L);
         if (flag != 0) {
            return model;
         }

         // A face that already holds quads aborts the lookup. If two quads face the same way, the
         // second finds the first there and null is returned.
         if (faceQuads.size() > 0) {
            return null;
         }

         faceQuads.add(quad);
      }

      // Emptying the general list is what later lets rotateQuadrants accept the model.
      quads.clear();
      loadedNames.add(name + STRINGS[12]);
      return model;
   }

   private static List listEntries(net.minecraft.client.x.e model) {
      if (Flags.guard() != 0 && model == null) {
         return null;
      }

      return model.a(null, null, 0L);
   }

   private static String cipherDecode(String data, String key) {
      try {
         // The key is the digest of the key string; the data is Base64-decoded, decrypted, and
         // read as UTF-8.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         // Any failure in digest, cipher setup or decryption is printed and reported as null.
         ex.printStackTrace();
         return null;
      }
   }

   public static void loadModels() {
      List loadedNames = new ArrayList<>();
      int guard = Flags.guard();
      // The lookups must come before listEntries and rotateQuadrants, because lookupByName empties
      // the list that listEntries then captures.
      baseModel = lookupByName(STRINGS[10], loadedNames);
      northModel = lookupByName(STRINGS[7], loadedNames);
      southModel = lookupByName(STRINGS[1], loadedNames);
      eastModel = lookupByName(STRINGS[13], loadedNames);
      westModel = lookupByName(STRINGS[16], loadedNames);
      String message = STRINGS[11];
      // With a zero guard the sixth model is not loaded, no lists or copies are built, and only
      // the preset message is logged.
      if (guard != 0) {
         upModel = lookupByName(message, loadedNames);
         baseEntries = listEntries(baseModel);
         northEntries = listEntries(northModel);
         southEntries = listEntries(southModel);
         eastEntries = listEntries(eastModel);
         westEntries = listEntries(westModel);
         upEntries = listEntries(upModel);
         rotatedBaseModel = rotateQuadrants(baseModel);
         rotatedNorthModel = rotateQuadrants(northModel);
         rotatedSouthModel = rotateQuadrants(southModel);
         rotatedEastModel = rotateQuadrants(eastModel);
         rotatedWestModel = rotateQuadrants(westModel);
         rotatedUpModel = rotateQuadrants(upModel);
         // When no model had its quads moved, nothing is logged.
         if (loadedNames.size() <= 0) {
            return;
         }

         message = STRINGS[0] + Logger2.join(loadedNames.toArray());
      }

      Logger2.log(message);
   }

   private static void initEncodedStrings() {
      encodedStrings = new String[2];
      // Both sources must be set before the static initialiser reads them.
      encodedStrings[0] = cipherDecode("", "");
      encodedStrings[1] = xorDecode("", "");
   }
}
