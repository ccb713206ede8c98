/*
 * Builds the module's display name when the class loads, then hands it to the Module base under
 * Category.Combat. The static block first calls initStrings, which fills decryptedStrings[0]
 * through decryptBlowfish. Each character is then XORed with 3 ^ key, where key cycles through
 * seven constants by index % 7. The result is interned as moduleName. That order matters:
 * moduleName is final and must be assigned before any constructor runs.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CombatModule extends Module {
   /**
    * Filled only by initStrings and read once by the static block below.
    */
   private static String[] decryptedStrings;
   private static final String moduleName;

   static {
      initStrings();
      char[] chars = decryptedStrings[0].toCharArray();
      int length = chars.length;
      int index = 0;

      // Undo the per-character XOR applied to the stored name
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 109;
               break;
            case 1:
               key = 71;
               break;
            case 2:
               key = 25;
               break;
            case 3:
               key = 102;
               break;
            case 4:
               key = 92;
               break;
            case 5:
               key = 93;
               break;
            default:
               key = 77;
               break;
         }

         // The mask depends on the character's position; for example, index 8 gives 8 % 7 = 1, so
         // key 71 and mask 3 ^ 71 = 68.
         chars[index] = (char) (chars[index] ^ (3 ^ key));
         ++index;
      } while (index < length);

      moduleName = new String(chars).intern();
   }

   public CombatModule() {
      super(moduleName, Category.Combat);
   }

   /**
    * Must run first in the static block, since the XOR loop reads decryptedStrings[0].
    */
   private static void initStrings() {
      decryptedStrings = new String[1];
      decryptedStrings[0] = decryptBlowfish("", "");
   }

   /**
    * Base64-decodes data, builds a Blowfish key from the digest of the UTF-8 key bytes, and runs
    * the cipher in mode 2 (Cipher.DECRYPT_MODE) to get UTF-8 text; any exception is printed and
    * null is returned.
    */
   private static String decryptBlowfish(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }
}
