/*
 * Holds a selectable option whose values are the labels of a set of NameMapping presets, plus one
 * extra entry, strings[1], which stands for child values that match no preset. Choosing a preset
 * through next pushes that preset's value for each key into the child OptionSetting of the same
 * name. applyValues goes the other way and reselects whichever preset OptionMatcher finds for the
 * children's current values. All display strings come from a static initializer that decrypts
 * three ciphertexts and unpacks the last two into the strings array before any constructor runs.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CompositeNode extends OptionSetting {

   public void applyValues() {
      NameMapping currentMapping = this.findComponentByName(this.getCurrent());
      // Reselection happens when the current label names no preset or the children no longer all
      // match it, for example after one child was changed on its own. The value falls back to
      // strings[1] when no preset matches.
      if (currentMapping == null || !OptionMatcher.matchesAll(currentMapping, this.subNodes, false)) {
         this.select(buildDescription(this.components, this.subNodes));
      }

   }

   @Override
   public String getDisplayText(String value) {
      // Only an exact match with strings[0] gives strings[7]. Any other value gives strings[4],
      // and a null value throws.
      return value.equals(strings[0]) ? strings[7] : strings[4];
   }

   /**
    * Linear search that returns the first child with that name, so with duplicate names the
    * earlier one wins. Returns null when none match.
    */
   private OptionSetting findChildByName(String name) {
      for(int i = 0; i < this.subNodes.length; ++i) {
         OptionSetting node = this.subNodes[i];
         if (node.getName().equals(name)) {
            return node;
         }
      }

      return null;
   }

   private NameMapping findComponentByName(String mappingName) {
      for(int i = 0; i < this.components.length; ++i) {
         NameMapping mapping = this.components[i];
         if (mapping.getLabel().equals(mappingName)) {
            return mapping;
         }
      }

      return null;
   }

   @Override
   public void next() {
      super.next();
      // next steps over the strings[1] entry once, since no preset carries that label and
      // applyComponentValues would have nothing to apply.
      if (this.getCurrent().equals(strings[1])) {
         super.next();
      }

      this.applyComponentValues();
   }

   @Override
   public String encode(String value) {
      // Other values are translated under the key strings[3] plus the value and fall back to the
      // raw value. strings[1] uses the key strings[8] and falls back to itself.
      return !value.equals(strings[1]) ? LanguageLoader.translateOrDefault(strings[3] + value, value) : LanguageLoader.translateOrDefault(strings[8], strings[1]);
   }

   private void applyComponentValues() {
      NameMapping match = this.findComponentByName(this.getCurrent());
      if (match != null) {
         String[] keys = match.getKeys();
         int keyCount = keys.length;

         // Keys with no child of the same name are skipped, so a preset may carry values for
         // options this node does not hold.
         for(int k = 0; k < keyCount; ++k) {
            String key = keys[k];
            OptionSetting sub = this.findChildByName(key);
            if (sub != null) {
               sub.select(match.lookup(key));
            }
         }

      }
   }

   public CompositeNode(NameMapping[] components, OptionSetting[] subs) {
      // Both values are computed from the arguments, because the fields are assigned only after
      // super returns.
      super(strings[6], decryptedStrings[0], buildDescription(components, subs), collectNames(components), buildValue(components, subs, true), null);
      this.components = null;
      this.subNodes = null;
      this.components = components;
      this.subNodes = subs;
   }

   @Override
   public String getTitle() {
      return LanguageLoader.translate(strings[5]);
   }

   private static String[] collectNames(NameMapping[] mappings) {
      List<String> namesList = new ArrayList();

      for(int i = 0; i < mappings.length; ++i) {
         NameMapping map = mappings[i];
         namesList.add(map.getLabel());
      }

      // strings[1] is always appended last, so there is one value more than there are presets.
      namesList.add(strings[1]);
      return namesList.toArray(new String[namesList.size()]);
   }

   private static String buildDescription(NameMapping[] components, OptionSetting[] subs) {
      return buildValue(components, subs, false);
   }

   private static String buildValue(NameMapping[] components, OptionSetting[] subs, boolean reverse) {
      NameMapping matching = OptionMatcher.findMatching(components, subs, reverse);
      return matching == null ? strings[1] : matching.getLabel();
   }

   private static String decryptBlowfish(String encryptedString, String key) {
      try {
         // Blowfish takes the full 16-byte MD5 digest as its key, where decryptDes cuts it to 8
         // bytes. On failure it prints the trace and returns null.
         byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String encryptedString, String key) {
      try {
         byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8);
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private NameMapping[] components;
   private OptionSetting[] subNodes;
   private static final String displayName;
   private static final String description2;
   private static String[] decryptedStrings;
   private static final String[] strings;

   static {
      initStrings();
      String[] decoded = new String[9];
      int count = 0;
      // Two packed blocks: each segment is followed by the length of the next one.
      String source = decryptedStrings[1];
      int length = source.length();
      int segmentLength = 8;
      // The first block starts with an 8-char segment and key 76. pos starts at -1 so that the
      // pre-increment reads from index 0.
      int key = 76;
      int pos = -1;
      boolean lastBlock = false;
      while (true) {
         // This skips the length char before each later segment. With an 8-char first segment,
         // charAt(8) is the next length and the next segment starts at 9.
         pos++;
         char[] chars = source.substring(pos, pos + segmentLength).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
               case 0:
                  mask = 84;
                  break;
               case 1:
                  mask = 86;
                  break;
               case 2:
                  mask = 116;
                  break;
               case 3:
                  mask = 21;
                  break;
               case 4:
                  mask = 18;
                  break;
               case 5:
                  mask = 54;
                  break;
               default:
                  mask = 127;
                  break;
            }
            // With key 76, position 0 uses 76 ^ 84 = 24.
            chars[j] = (char) (chars[j] ^ (key ^ mask));
         }
         // The two blocks together must hold at most nine segments, or this store throws
         // ArrayIndexOutOfBoundsException.
         decoded[count++] = new String(chars).intern();
         pos += segmentLength;
         if (pos < length) {
            segmentLength = source.charAt(pos);
         } else if (!lastBlock) {
            // second block uses its own key and starts with a two-char segment
            lastBlock = true;
            source = decryptedStrings[2];
            length = source.length();
            segmentLength = 2;
            key = 3;
            pos = -1;
         } else {
            break;
         }
      }
      strings = decoded;
      displayName = strings[1];
      description2 = strings[2];
   }

   private static void initStrings() {
      decryptedStrings = new String[3];
      // decryptedStrings[0] goes to the superclass constructor, and entries 1 and 2 feed the two
      // packed blocks decoded above.
      decryptedStrings[0] = decryptBlowfish("oltdTvaZkL0=", "rvtID");
      decryptedStrings[1] = decryptBlowfish("zhxzyGjlDbIxhAXv5RylLt+uYAG3LwvJHZJueKwTMXvYFcQWDEWcNGAVxbaJnUO65RfXTx+3O3MzilOY69tABroWSR5o4VD0", "AvWig");
      decryptedStrings[2] = decryptDes("XbL8Ee/4fedfhz+TuPKt9KlWsbfAYAQL", "HDtLf");
   }
}
