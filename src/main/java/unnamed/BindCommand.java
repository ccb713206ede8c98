/*
 * Handles a chat command that lists module key bindings and binds or clears a module's key. The
 * static initializer unpacks messageStrings from two packed entries of encodedStrings, and the
 * constructor passes some of them to NamedOption as the command's name and help text. handle
 * chooses which argument positions to read depending on whether KeyBindCommand.getKey2() returns
 * null. It then looks up the module through Client.instance.moduleManager and either sets its key
 * with Keyboard.getKeyIndex or resets it to 0. Every change is reported both in chat and as a
 * success notification shown for 4.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;

public class BindCommand extends NamedOption {
   private static String[] encodedStrings;
   private static final String[] messageStrings;

   static {
      initStrings();
      String[] strings = new String[19];
      int count = 0;
      String packed = encodedStrings[9];
      int packedLength = packed.length();
      // The first packed source is read with a chunk length of 27 and mask 31, and the second with
      // 16 and 22.
      int chunkLength = 27;
      int mask = 31;
      boolean lastPart = false;
      // index starts at -1 so that the increment at the top of the loop lands on 0. After a chunk,
      // index points at the length character, and the next increment skips past it. For example,
      // the first chunk covers positions 0 to 26, the character at 27 gives the next chunk's
      // length, and that chunk starts at 28.
      int index = -1;

      // Each packed chunk is followed by the length of the next one
      while (true) {
         index++;
         char[] chars = packed.substring(index, index + chunkLength).toCharArray();
         int position = 0;

         do {
            int key;
            switch (position % 7) {
               case 0:
                  key = 89;
                  break;
               case 1:
                  key = 107;
                  break;
               case 2:
                  key = 60;
                  break;
               case 3:
                  key = 6;
                  break;
               case 4:
                  key = 70;
                  break;
               case 5:
                  key = 50;
                  break;
               default:
                  key = 66;
                  break;
            }
            // Each character is XORed with the current mask combined with a key from a seven-step
            // cycle that restarts for every chunk.
            chars[position] = (char) (chars[position] ^ (mask ^ key));
            position++;
         } while (position < chars.length);

         strings[count++] = new String(chars).intern();
         index += chunkLength;
         if (index < packedLength) {
            chunkLength = packed.charAt(index);
         } else if (lastPart) {
            break;
         } else {
            packed = encodedStrings[10];
            packedLength = packed.length();
            chunkLength = 16;
            mask = 22;
            lastPart = true;
            index = -1;
         }
      }

      messageStrings = strings;
   }

   /**
    * The input is Base64-decoded into text, then each character is XORed with the key characters
    * in turn.
    */
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      for (int i = 0; i < length; i++) {
         char c = chars[i];
         builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }
      return builder.toString();
   }

   private static String decryptDes(String encoded, String key) {
      try {
         // The hashed key text is cut to its first 8 bytes, the key size DES requires.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptWithKey(String encoded, String key) {
      try {
         // Unlike decryptDes, this uses the whole digest as the key.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      // Entries 9 and 10 feed the static initializer, while entries 0 to 8 are used by the
      // constructor and by handle.
      encodedStrings = new String[11];
      encodedStrings[0] = decryptWithKey("", "");
      encodedStrings[1] = decryptDes("", "");
      encodedStrings[2] = decodeXor("", "");
      encodedStrings[3] = decodeXor("", "");
      encodedStrings[4] = decryptDes("", "");
      encodedStrings[5] = decodeXor("", "");
      encodedStrings[6] = decryptWithKey("", "");
      encodedStrings[7] = decodeXor("", "");
      encodedStrings[8] = decryptDes("", "");
      encodedStrings[9] = decryptWithKey("", "");
      encodedStrings[10] = decryptWithKey("", "");
   }

   public BindCommand() throws Exception {
      super(messageStrings[11], messageStrings[11], messageStrings[3] + ChatFormatting.LIGHT_PURPLE + messageStrings[15] + ChatFormatting.LIGHT_PURPLE + messageStrings[18], messageStrings[4] + ChatFormatting.LIGHT_PURPLE + messageStrings[5] + ChatFormatting.LIGHT_PURPLE + messageStrings[1], messageStrings[11]);
      KeyBindCommand.getKey2();

      // encodedStrings[0] is passed to KeyBindCommand.setKey only when net.minecraft.k.k.d() is
      // non-null.
      if (net.minecraft.k.k.d() != null) {
         KeyBindCommand.setKey(encodedStrings[0]);
      }
   }

   @Override
   public void handle(String... args) {
      // Whether flag is null decides which argument layout the rest of the method reads.
      String flag = KeyBindCommand.getKey2();

      try {
         String moduleName;
         if (flag != null) {
            if (args.length < 2) {
               ChatNotifier.sendMessage(this.getUsage());
               return;
            }

            // Each module with a non-zero key is printed with the key's name from
            // Keyboard.getKeyName; modules with key 0 count as unbound and are skipped.
            if (args[0].equals(messageStrings[2]) && args[1].equals(messageStrings[16])) {
               ChatNotifier.sendMessage(ChatFormatting.WHITE + messageStrings[6]);
               for (Module entry : Client.instance.moduleManager.getModules()) {
                  if (entry.getKey() != 0) {
                     ChatNotifier.sendMessage(ChatFormatting.RED + entry.getName() + ChatFormatting.WHITE + messageStrings[14] + ChatFormatting.GRAY + Keyboard.getKeyName(entry.getKey()));
                  }
               }
            }

            // The listing falls through to the bind handling below
            moduleName = args[2];
         } else {
            // Without the flag, the module name comes from args[1] whenever any arguments are
            // given.
            moduleName = args[args.length == 0 ? 2 : 1];
         }

         // The key name is upper-cased before lookup, so "r" and "R" resolve to the same key.
         String keyName = args[3].toUpperCase();
         Module module = Client.instance.moduleManager.getModule(moduleName);
         // messageStrings[11] is the same string the constructor passes as the command name.
         boolean matches = args[0].equals(messageStrings[11]);
         if (flag != null) {
            if (!matches) {
               return;
            }

            if (args[1].equals(messageStrings[9])) {
               module.setKey(Keyboard.getKeyIndex(keyName));
               ChatNotifier.sendMessage(ChatFormatting.GREEN + module.getName() + ChatFormatting.WHITE + messageStrings[10] + ChatFormatting.RED + encodedStrings[1] + keyName + encodedStrings[2]);
               NotificationManager.show(messageStrings[12], ChatFormatting.GREEN + module.getName() + ChatFormatting.WHITE + messageStrings[17] + ChatFormatting.RED + encodedStrings[3] + keyName + encodedStrings[4], 4, NotificationType.SUCCESS);
            }

            // matches is recomputed, so with the flag the clear step runs only when the second
            // argument equals messageStrings[8]. Without the flag, a match on the first argument
            // is enough to clear the key.
            matches = args[1].equals(messageStrings[8]);
         }

         if (matches) {
            // Setting the key to 0 unbinds the module, which also hides it from the listing above.
            module.setKey(0);
            ChatNotifier.sendMessage(ChatFormatting.GREEN + module.getName() + ChatFormatting.WHITE + messageStrings[0] + ChatFormatting.RED + encodedStrings[5] + keyName + encodedStrings[6]);
            NotificationManager.show(messageStrings[7], ChatFormatting.GREEN + module.getName() + ChatFormatting.WHITE + messageStrings[13] + ChatFormatting.RED + encodedStrings[7] + keyName + encodedStrings[8], 4, NotificationType.SUCCESS);
         }

         // Without the flag, the usage text is sent at the end of every call that does not throw.
         if (flag == null) {
            ChatNotifier.sendMessage(this.getUsage());
         }
      } catch (Exception e) {
         // Every failure, including missing arguments, is ignored
      }
   }
}
