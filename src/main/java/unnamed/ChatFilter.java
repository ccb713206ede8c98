/*
 * Decides whether a chat event's text goes to the command registry, and when it does, sets the
 * event's enabled flag from the registry's dispatch result. Which text qualifies depends on
 * NamedOption.isActive() and on the single decrypted entry that the static initializer stores
 * before any instance exists.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChatFilter {
   private final CommandRegistry cipher;
   private static String[] decodedStrings;

   static {
      initStrings();
   }

   @Priority
   public void handleChatMessage(NamedToggle event) {
      // When active, result stays as the message length, so every non-empty message is dispatched;
      // otherwise an empty message returns at once and the rest are dispatched only if they start
      // with the decoded string.
      boolean active = NamedOption.isActive();
      String message = event.getName();
      try {
         int result = message.length();
         if (!active) {
            if (result <= 0) {
               return;
            }

            result = message.startsWith(decodedStrings[0]) ? 1 : 0;
         }

         if (result != 0) {
            event.setEnabled(this.cipher.dispatch(message));
         }
      } catch (StateException exception) {
         throw passThrough(exception);
      }
   }

   private static StateException passThrough(StateException exception) {
      return exception;
   }

   public ChatFilter(CommandRegistry registry) {
      this.cipher = registry;
   }

   private static String decryptBlowfish(String text, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher blowfish = Cipher.getInstance("Blowfish");
         blowfish.init(2, keySpec);
         return new String(blowfish.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      decodedStrings = new String[1];
      decodedStrings[0] = decryptBlowfish("", "");
   }
}
