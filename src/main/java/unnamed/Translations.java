/*
 * Builds a two-entry string table when the class loads and uses it to look up localized text. The
 * static block first calls initEncodedStrings, which Blowfish-decrypts one packed string with a
 * key made from the MD5 digest of a password. It then splits that string into length-prefixed
 * segments and XOR-unmasks each one. The first result names the ResourceBundle, and the second is
 * printed before any key that is missing.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class Translations {
   private static final String[] messages;
   private static String[] encodedStrings;

   static {
      initEncodedStrings();
      String[] decoded = new String[2];
      int count = 0;
      String packed = encodedStrings[0];
      int packedLength = packed.length();
      // The first segment is 16 chars long; every later one is preceded by a char holding its length
      char segmentLength = 16;
      // pos starts at -1 because the loop increments it first, so the first segment starts at
      // index 0.
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int mask;
            switch(i % 7) {
               case 0:
                  mask = 32;
                  break;
               case 1:
                  mask = 41;
                  break;
               case 2:
                  mask = 27;
                  break;
               case 3:
                  mask = 56;
                  break;
               case 4:
                  mask = 86;
                  break;
               case 5:
                  mask = 77;
                  break;
               default:
                  mask = 64;
                  break;
            }

            // Each char is XORed with 64 ^ mask, and mask cycles with period 7 by index: index 0
            // uses 64 ^ 32 = 96, and index 8 uses 64 ^ 41 = 105.
            chars[i] = (char)(chars[i] ^ (64 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         // After this, pos sits on the length char of the next segment, and the loop ends once it
         // reaches the end of the string.
         if((pos += segmentLength) >= packedLength) {
            break;
         }

         segmentLength = packed.charAt(pos);
      }

      messages = decoded;
   }

   /**
    * Looks up key in the bundle. If the key is missing, it prints a warning to stderr and returns
    * key itself.
    */
   static String translate(String key) {
      String text;
      try {
         text = ResourceBundle.getBundle(messages[0]).getString(key);
      } catch (MissingResourceException e) {
         System.err.println(messages[1] + key);
         text = key;
      }

      return text;
   }

   private static String decrypt(String encoded, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         // Mode 2 is Cipher.DECRYPT_MODE, and the key is the 16-byte MD5 digest of the password.
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         // On any failure it prints the stack trace and returns null.
         return null;
      }
   }

   private static void initEncodedStrings() {
      encodedStrings = new String[1];
      encodedStrings[0] = decrypt("8I9i6GL7GPI9xS1T84RQh9koMS4dWu9mXoEa0SYOh+fK49W4L0b3UekBpyMtpbDAmo21PRZuNnQ=", "yPUXU");
   }
}
