/*
 * Handles a chat command that binds, clears, unbinds and lists key bindings kept by the client's
 * bind manager, then saves them through the binds file. Every fixed text the command shows,
 * including the five values handed to the superclass, comes from the static arrays s and messages.
 * The static initializer fills messages first through three decoding helpers and then unpacks two
 * of those entries into s. Since the constructor and handle read these arrays, they depend on
 * class initialization having finished. A subcommand runs only after the first argument matches
 * the command word.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;

public class KeyBindCommand extends NamedOption {
  /**
   * All five superclass arguments are entries of s, which the static block fills before any
   * constructor can run.
   */
  public KeyBindCommand() throws Exception {
    super(
        s[12],
        s[8],
        s[30]
            + ChatFormatting.LIGHT_PURPLE
            + s[42]
            + ChatFormatting.LIGHT_PURPLE
            + s[5]
            + ChatFormatting.LIGHT_PURPLE
            + s[7]
            + ChatFormatting.LIGHT_PURPLE
            + s[32],
        s[27]
            + ChatFormatting.LIGHT_PURPLE
            + s[37]
            + ChatFormatting.LIGHT_PURPLE
            + s[40]
            + ChatFormatting.LIGHT_PURPLE
            + s[3]
            + ChatFormatting.LIGHT_PURPLE
            + s[23],
        s[24]);
  }

  @Override
  public void handle(String... args) {
    try {
      // Every subcommand reads args[1], so fewer than two arguments only print the usage text. A
      // missing args[2] ends in the catch block below.
      if (args.length <= 1) {
        ChatNotifier.sendMessage(getUsage());
        return;
      }
      // A first argument other than s[15] returns here, before the binds file is written.
      if (!args[0].equals(s[15])) {
        return;
      }

      // Binds the key named by args[2] to a label made from args[3] onward. For example, args {a,
      // b, f, x, y} give the label x + messages[0] + y, and exactly three arguments give an empty
      // label.
      if (args[1].equals(s[17])) {

        StringBuilder key = new StringBuilder();
        // The separator goes between parts only, never after the last one.
        for (int i = 3; i < args.length; i++) {
          key.append(args[i]);
          if (i != args.length - 1) {
            key.append(messages[0]);
          }
        }

        String keyStr = key.toString();
        // The key name is uppercased before LWJGL looks up its key code, so lowercase names match
        // too.
        Client.instance.bindManager.addElement(new LabelledEntry(Keyboard.getKeyIndex(args[2].toUpperCase()), keyStr));
        ChatNotifier.sendMessage(
            ChatFormatting.GREEN
                + s[35]
                + ChatFormatting.RED
                + s[34]
                + args[2].toUpperCase()
                + ChatFormatting.RED
                + s[39]
                + ChatFormatting.WHITE
                + s[1]
                + ChatFormatting.RED
                + messages[1]
                + keyStr
                + messages[2]);
        NotificationManager.show(
            s[25],
            ChatFormatting.GREEN
                + s[28]
                + ChatFormatting.RED
                + s[29]
                + args[2].toUpperCase()
                + ChatFormatting.RED
                + s[10]
                + ChatFormatting.WHITE
                + s[22]
                + ChatFormatting.RED
                + messages[3]
                + keyStr
                + messages[4],
            4,
            NotificationType.SUCCESS);
      }

      // These checks are separate ifs rather than else-ifs, so every branch whose string equals
      // args[1] runs in turn.
      if (args[1].equals(s[20])) {
        List<LabelledEntry> entries = Client.instance.bindManager.getElements();
        // An empty list returns early, so nothing is saved.
        if (entries.isEmpty()) {
          ChatNotifier.sendMessage(ChatFormatting.RED + s[26]);
          NotificationManager.show(s[4], s[13], 4, NotificationType.ERROR);
          return;
        }

        entries = Client.instance.bindManager.getElements();
        // Clears the list returned by getElements in place; no replacement list is stored.
        entries.clear();
        ChatNotifier.sendMessage(ChatFormatting.GREEN + s[33] + ChatFormatting.WHITE + s[41]);
        NotificationManager.show(
            s[4],
            ChatFormatting.GREEN + s[14] + ChatFormatting.WHITE + s[18],
            4,
            NotificationType.SUCCESS);
      }

      if (args[1].equals(s[2])) {
        // Removes bindings by the key code of args[2], uppercased as in the bind branch.
        Client.instance.bindManager.removeById(Keyboard.getKeyIndex(args[2].toUpperCase()));

        ChatNotifier.sendMessage(
            ChatFormatting.GREEN
                + s[9]
                + ChatFormatting.WHITE
                + s[16]
                + ChatFormatting.RED
                + messages[5]
                + args[2].toUpperCase()
                + messages[6]);
        NotificationManager.show(
            s[4],
            ChatFormatting.GREEN
                + s[21]
                + ChatFormatting.WHITE
                + s[6]
                + ChatFormatting.RED
                + messages[7]
                + args[2].toUpperCase()
                + messages[8],
            4,
            NotificationType.SUCCESS);
      }

      if (args[1].equals(s[19])) {
        List<LabelledEntry> entries = Client.instance.bindManager.getElements();
        if (entries.isEmpty()) {
          ChatNotifier.sendMessage(ChatFormatting.RED + s[36]);
          NotificationManager.show(s[4], s[11], 4, NotificationType.ERROR);
          return;
        }

        entries = Client.instance.bindManager.getElements();
        // Prints one chat line per binding: its label, then the key name looked up from the code
        // stored as the entry's priority.
        entries.forEach(
            entry ->
                ChatNotifier.sendMessage(
                    ChatFormatting.GREEN
                        + s[0]
                        + ChatFormatting.WHITE
                        + s[38]
                        + ChatFormatting.RED
                        + entry.getLabel()
                        + ChatFormatting.WHITE
                        + s[31]
                        + ChatFormatting.RED
                        + Keyboard.getKeyName(entry.getPriority())));
      }
      // Runs after any branch that did not return early, and also when args[1] matches no
      // subcommand.
      Client.getFileManager().get(BindsFile.class).write();
    } catch (Exception e) {
      // failures, such as a missing key argument, are silently ignored
    }
  }

  /**
   * Forty-three strings read by the constructor and handle. They are assigned only once the static
   * block has built them all.
   */
  private static final String[] s;

  public static String getKey2() {
    return key2;
  }

  public static void setKey(String s2) {
    key2 = s2;
  }

  /**
   * Base64-decodes the text as UTF-8, then XORs each character with the key character at the same
   * position modulo the key length. With a three-character key, the fifth character uses the
   * second key character. The key must be non-empty whenever the decoded text is non-empty.
   */
  private static String decodeXor(String encoded, String key) {
    String decoded =
        new String(
            Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();

    int i = 0;
    for (char c : decoded.toCharArray()) {
      result.append((char) (c ^ keyChars[i % keyChars.length]));
      i++;
    }

    return result.toString();
  }

  /**
   * Hashes the secret and uses the whole digest as the key. Any failure prints a stack trace and
   * returns null, so the caller stores null in that slot.
   */
  private static String decryptCipher(String encryptedText, String secretKey) {
    try {
      MessageDigest digest = MessageDigest.getInstance("");
      byte[] keyBytes = digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));
      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
      byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
      byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
      return new String(decryptedBytes, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static String key2;

  private static String decryptDes(String encryptedText, String secretKey) {
    try {
      MessageDigest digest = MessageDigest.getInstance("");
      byte[] keyBytes = digest.digest(secretKey.getBytes(StandardCharsets.UTF_8));
      // A DES key is eight bytes, so only the first eight digest bytes are kept.
      keyBytes = Arrays.copyOf(keyBytes, 8);
      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
      byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
      byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
      return new String(decryptedBytes, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static String[] messages;

  /**
   * Fills all eleven slots. Entries 9 and 10 feed the static block, and the rest are pieces of
   * handle's messages.
   */
  private static void initMessages() {
    messages = new String[11];
    messages[0] = decryptDes("", "");
    messages[1] = decryptCipher("", "");
    messages[2] = decodeXor("", "");
    messages[3] = decodeXor("", "");
    messages[4] = decryptCipher("", "");
    messages[5] = decodeXor("", "");
    messages[6] = decryptCipher("", "");
    messages[7] = decryptDes("", "");
    messages[8] = decryptDes("", "");
    messages[9] = decodeXor("", "");
    messages[10] =
        decryptDes("", "");
  }

  static {
    // Must come first, because messages[9] and messages[10] are read below.
    initMessages();
    String[] strings = new String[43];
    String flag = messages[9];
    int count = 0;
    String data = "";
    int length = "".length();
    // The first block's first part is twelve characters long; '\f' is 12.
    int partLength = '\f';
    setKey(flag);
    int key = 26;
    boolean lastBlock = false;
    int index = -1;
    // Two blocks of parts, each part followed by the length of the next; every character
    // is XORed with the block key and a value cycling through seven constants.
    while (true) {
      index++;
      // The loop adds one to index before each cut, which skips the length character stored
      // between parts. With partLength 12, the first part is characters 0 to 11, character 12
      // gives the next length, and the next part starts at 13.
      char[] chars = data.substring(index, index + partLength).toCharArray();
      int pos = 0;
      // parts of at most one character get their first character decoded unchecked
      boolean bounded = chars.length > 1;
      while (!bounded || pos < chars.length) {
        int mask;
        // Each character is XORed with the block key combined with one of seven values chosen by
        // position. With key 26 at position 0 that gives 26 ^ 47 = 53, and position 8 reuses the
        // position 1 value of 46.
        switch (pos % 7) {
          case 0:
            mask = 47;
            break;
          case 1:
            mask = 46;
            break;
          case 2:
            mask = 60;
            break;
          case 3:
            mask = 75;
            break;
          case 4:
            mask = 64;
            break;
          case 5:
            mask = 36;
            break;
          default:
            mask = 7;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        pos++;
        bounded = true;
      }
      // count keeps running across both blocks, so the two blocks together must yield at most 43
      // parts.
      strings[count++] = new String(chars).intern();
      index += partLength;
      // More data means the character just past the part is the next part's length.
      if (index < length) {
        partLength = data.charAt(index);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // The second block starts from messages[10] with a part length of 22 and key 9, and index
      // goes back to -1 so its first cut begins at 0.
      data = messages[10];
      length = data.length();
      partLength = '\u0016';
      index = -1;
      key = 9;
      lastBlock = true;
    }
    s = strings;
  }

}
