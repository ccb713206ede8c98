/*
 * Builds the module's display name when the class loads and passes it to Module under
 * Category.World. initStrings fills decryptedStrings[0] through DES, using a key cut from a digest
 * of the key text. Each character is then XORed with 51 ^ key, with key chosen by index % 7, and
 * the result is interned as moduleName before any constructor can read it.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WorldModule extends Module {
   private static final String moduleName;
   private static String[] decryptedStrings;

   /**
    * The digest is cut to 8 bytes for DES, and mode 2 decrypts the Base64-decoded data; on any
    * exception, the stack trace is printed and null is returned.
    */
   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   public WorldModule() {
      super(moduleName, Category.World);
   }

   private static void initStrings() {
      decryptedStrings = new String[1];
      decryptedStrings[0] = decryptDes("", "");
   }

   static {
      // Must run before the loop, which reads decryptedStrings[0].
      initStrings();
      char[] chars = decryptedStrings[0].toCharArray();
      int length = chars.length;
      int index = 0;

      // Undo the per-character XOR applied to the stored name
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 75;
               break;
            case 2:
               key = 73;
               break;
            case 3:
               key = 100;
               break;
            case 4:
               key = 31;
               break;
            case 5:
               key = 110;
               break;
            default:
               key = 18;
               break;
         }

         // For example, index 3 selects key 100, giving mask 51 ^ 100 = 87.
         chars[index] = (char) (chars[index] ^ (51 ^ key));
         ++index;
      } while (index < length);

      // Interned and stored once; every WorldModule instance shares this name.
      moduleName = new String(chars).intern();
   }
}
