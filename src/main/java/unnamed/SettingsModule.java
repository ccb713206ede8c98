/*
 * A module that registers one numeric and two boolean settings and stores them in public static
 * fields, so other code can read them without an instance. Each constructor call replaces those
 * references with new settings. The display names are decoded at class load: two DES-encrypted
 * sources are split into length-prefixed parts, and each part is XOR-decoded.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SettingsModule extends Module {

    /**
     * Set only in the constructor; these stay null until a SettingsModule has been built.
     */
    public static Setting2 rangeSetting;
    public static Setting2 flagSetting;
    public static Setting2 enabledSetting;

    public SettingsModule() {
        super(strings[0], Category.Visuals);

        // Numeric arguments 8, 1, 20 and 1 are passed as they stand; the name is strings[1].
        Client.instance.settingsManager.addSetting(rangeSetting = new Setting2(strings[1], this, 8.0, 1.0, 20.0, 1.0));
        Client.instance.settingsManager.addSetting(flagSetting = new Setting2(strings[2], this, true));
        Client.instance.settingsManager.addSetting(enabledSetting = new Setting2(strings[3], this, true));
    }

    private static String[] decryptedStrings;

    /**
     * The DES key is the first 8 bytes of the MD5 digest of the key's UTF-8 bytes. On failure it
     * prints the stack trace and returns null.
     */
    private static String decryptDes(String data, String key) {
        String temp = null;
        try {
            String x = key;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(messageDigest.digest(x.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            temp = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return temp;
    }

    private static void initDecryptedStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[0] = decryptDes("YZLOEd+mbGxQpmIXCeSbt7hij7KxypoH", "FOeWv");
        decryptedStrings[1] = decryptDes("6w3lnXRn8ecM3q79KH7AyaSD1K3GoKA1", "LKQNu");
    }

    private static final String[] strings;

    static {
        // The first source starts with a part of length 10 and XOR key 90; the second switches to
        // length 15 and key 77.
        initDecryptedStrings();
        String[] decoded = new String[4];
        int count = 0;
        String source = decryptedStrings[0];
        int sourceLength = source.length();
        int partLength = 10;
        int position = -1;
        int key = 90;
        boolean lastSource = false;
        while (true) {
            position++;
            // each part is XOR-decoded with the key and a position-dependent table value
            char[] chars = source.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 42;
                        break;
                    case 1:
                        mask = 6;
                        break;
                    case 2:
                        mask = 126;
                        break;
                    case 3:
                        mask = 6;
                        break;
                    case 4:
                        mask = 97;
                        break;
                    case 5:
                        mask = 105;
                        break;
                    default:
                        mask = 28;
                        break;
                }
                // The mask repeats every 7 chars, so index 7 reuses the mask of index 0.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += partLength;
            if (position < sourceLength) {
                // the next part's length is stored in the character before it
                partLength = source.charAt(position);
                continue;
            }
            if (lastSource) {
                break;
            }
            source = decryptedStrings[1];
            sourceLength = source.length();
            partLength = 15;
            position = -1;
            key = 77;
            lastSource = true;
        }
        // Assigned only after both sources are decoded; the constructor reads indices 0 to 3.
        strings = decoded;
    }
}
