package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A Visuals-category module that first decodes a table of seven strings in two passes, which then
 * serve as its name, its setting names, its option labels and the mode values it compares against.
 * The constructor registers a mode setting with a default and two listed options. While enabled,
 * each game event reads a mode back by name and either sets mc.aH.as to 1000 and calls mc.a7.d, or
 * passes mc.a7.a a new object. Disabling puts mc.aH.as back to 0.1 and repeats the mc.a7.d call.
 */
public class FovModule extends Module {
   private static final String[] keys;
   private static String[] decodedStrings;

   @Override
   public void onDisable() {
      super.onDisable();
      // Restores 0.1, replacing the 1000 written on each event in the first mode.
      mc.aH.as = 0.1F;
      mc.a7.d(Objects.requireNonNull(net.minecraft.K.f.a(16)));
   }

   @Priority
   public void onGameEvent(DefaultHolder event) {
      if (this.isEnabled()) {
         // The mode is looked up on every event rather than cached, so a change to the setting
         // applies from the next event.
         String mode = Client.instance.settingsManager
                 .getSetting(keys[2])
                 .getMode();
         // The first mode returns early, so the second comparison is reached only when it does not
         // match; a mode matching neither does nothing.
         if (mode.equalsIgnoreCase(keys[0])) {
            mc.a7.d(Objects.requireNonNull(net.minecraft.K.f.a(16)));
            mc.aH.as = 1000.0F;
            return;
         }

         if (mode.equalsIgnoreCase(keys[4])) {
            // A fresh object is built on each event from the lookup result, 817 and 1.
            mc.a7.a(new net.minecraft.K.k(Objects.requireNonNull(net.minecraft.K.f.a(16)), 817, 1));
         }
      }
   }

   public FovModule() {
      super(keys[3], Category.Visuals);
      ArrayList<String> options = new ArrayList<>();
      options.add(keys[1]);
      options.add(keys[6]);
      Client.instance.settingsManager.addSetting(new Setting2(keys[5], this, keys[0], options));
   }

   static {
      initStrings();
      // two packed strings, each split into xor-masked chunks; every chunk after the first is prefixed by its length
      String[] result = new String[7];
      int count = 0;
      String packed = decodedStrings[0];
      int packedLength = packed.length();
      // Only the first chunk of each pass has a fixed length, 5 here and 15 in the second pass;
      // later lengths are read from the packed text.
      int chunkLength = 5;
      // Each character is XORed with seed ^ mask, so index 0 in this pass flips by 103 ^ 97 = 6.
      int seed = 103;
      // Starts at -1 because each iteration first steps past a length character; the first chunk
      // has none, so the step lands on 0.
      int pos = -1;
      boolean secondPart = false;
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 97;
                  break;
               case 1:
                  mask = 50;
                  break;
               case 2:
                  mask = 36;
                  break;
               case 3:
                  mask = 119;
                  break;
               case 4:
                  mask = 78;
                  break;
               case 5:
                  mask = 26;
                  break;
               default:
                  mask = 101;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
            index++;
         } while (index < chars.length);
         result[count++] = new String(chars).intern();
         pos += chunkLength;
         if (pos < packedLength) {
            // The character right after a chunk holds the next chunk's length as its char code;
            // the increment at the top of the loop then skips over it.
            chunkLength = packed.charAt(pos);
            continue;
         }
         // When the first packed string runs out, the loop switches once to the second with its
         // own length and seed, and the seven-entry result must hold the chunks of both.
         if (secondPart) {
            break;
         }
         packed = decodedStrings[1];
         packedLength = packed.length();
         chunkLength = 15;
         seed = 76;
         pos = -1;
         secondPart = true;
      }
      keys = result;
   }

   /**
    * Hashes the key with MessageDigest and uses the digest as the secret key, then Base64-decodes
    * the text and decrypts it in mode 2, which is Cipher.DECRYPT_MODE; any exception is printed
    * and null is returned.
    */
   private static String cipherDecode(String encryptedText, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(hash, "");
         Cipher decryptCipher = Cipher.getInstance("");
         decryptCipher.init(2, secretKey);
         byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = decryptCipher.doFinal(decodedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Runs first in the static block, because the chunk splitting reads both entries.
    */
   private static void initStrings() {
      decodedStrings = new String[2];

      decodedStrings[0] = decodeBase64Xor("", "");
      decodedStrings[1] = cipherDecode("", "");
   }

   /**
    * Base64-decodes the text as UTF-8, then XORs each character with the key's characters in turn,
    * wrapping by modulo, so with a three-character key the fourth character uses key character 0
    * again.
    */
   private static String decodeBase64Xor(String encryptedText, String key) {
      encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decryptedText = new StringBuilder();
      char[] secretKeyChars = key.toCharArray();
      int keyIndex = 0;

      for (char ch : encryptedText.toCharArray()) {
         decryptedText.append((char) (ch ^ secretKeyChars[keyIndex % secretKeyChars.length]));
         ++keyIndex;
      }

      return decryptedText.toString();
   }
}
