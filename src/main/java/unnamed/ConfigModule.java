/*
 * Registers a Player-category module that opens a ScrollableScreen when enabled and carries three
 * boolean settings whose labels are built once, when the class loads. The static initializer first
 * decrypts two Base64 blobs into decodedStrings. It then cuts the blobs into length-prefixed
 * chunks and XORs each chunk into the next slot of strings. The constructor reads those labels, so
 * class initialization must finish before any instance is built.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigModule
  extends Module
{
  /**
   * Holds the two decrypted blobs in order; only the static initializer reads them.
   */
  private static String[] decodedStrings;
  private static final String[] strings;

  /**
   * Static references to the settings of the most recently built instance; each constructor call
   * reassigns all three.
   */
  public static Setting2 firstSetting;
  public static Setting2 secondSetting;
  public static Setting2 thirdSetting;

  // Splits the two decrypted blobs into length-prefixed chunks and XOR-decodes each chunk into a label
  static { initDecodedStrings();

    // Each decoded chunk fills the next slot, so the two blobs must hold four chunks in all.
    final String[] decoded = new String[4];
    int offset = 0;
    String s = ConfigModule.decodedStrings[0];
    int len = s.length();
    // Starts at -1 because each pass increments pos before reading; the first chunk of each blob
    // has a fixed length of 6 and no prefix char.
    int pos = -1;
    int counter2 = 6;
    char outerLoopKey = '`';
    boolean lastPart = false;
    for (;;) {
      // Trace: the first pass reads s[0..6) and pos becomes 6. If a char sits there, its value is
      // the next length n, so the next pass skips it and reads s[7..7+n).
      pos++;
      final char[] chars = s.substring(pos, pos + counter2).toCharArray();
      int n2 = 0;
      do {
        char key;
        switch (n2 % 7) {
        case 0:
          key = 'u'; break;
        case 1:
          key = '\031'; break;
        case 2:
          key = 'k'; break;
        case 3:
          key = '5'; break;
        case 4:
          key = '\030'; break;
        case 5:
          key = 'x'; break;
        default:
          key = '='; break;
        }
        // Each char is XORed with the blob's own key (backtick for the first blob, 'q' for the
        // second) combined with a seven-entry key that cycles on the char's index within the
        // chunk.
        chars[n2] = ((char) (chars[n2] ^ (outerLoopKey ^ key)));
        n2++;
      } while (n2 < chars.length);
      decoded[offset++] = new String(chars).intern();

      pos += counter2;
      if (pos < len)
      {
        counter2 = s.charAt(pos);
        continue;
      }
      // Reaching the end of the second blob ends the loop. The end of the first switches s, resets
      // pos and the chunk length to 6, and changes the outer key.
      if (lastPart)
        break;
      lastPart = true;
      s = ConfigModule.decodedStrings[1];
      len = s.length();
      pos = -1;
      counter2 = 6;
      outerLoopKey = 'q';
    }
    strings = decoded;
  }

  private static String decryptBlowfish(final String s, final String s2) { try {
      // The Blowfish key is the full 16-byte MD5 of the second argument. The ciphertext is
      // Base64-decoded first and the plaintext is read as UTF-8. Any failure prints the trace and
      // yields null.
      SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); } return null;
  }

  private static String decryptDes(final String s, final String s2) { try {
      // DES needs an 8-byte key, so only the first 8 bytes of the MD5 digest are kept.
      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); } return null;
  }

  public ConfigModule() {
    super(strings[1], Category.Player);
    // Registration order is third, first, second, each defaulting to true, with labels from
    // strings 2, 0 and 3.
    Client.instance.settingsManager.addSetting(thirdSetting = new Setting2(strings[2], this, true));
    Client.instance.settingsManager.addSetting(firstSetting = new Setting2(strings[0], this, true));
    Client.instance.settingsManager.addSetting(secondSetting = new Setting2(strings[3], this, true));
  }

  private static void initDecodedStrings() {
    (ConfigModule.decodedStrings = new String[2])[0] = decryptBlowfish("I+yv2JC9kjUqE0mKf+Y8NQ==", "AqNYp");
    ConfigModule.decodedStrings[1] = decryptDes("ZtgsGmnlU+WHMOqbpslNeA==", "eLupq");
  }

  // its settings are the click GUI's: its key opens that screen
  @Override
  public void onEnable() {
    // Passes a new screen to mc.a on every enable, then calls toggle.
    mc.a(new ScrollableScreen());
    this.toggle();
  }
}
