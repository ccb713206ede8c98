/*
 * Registers a movement-category module whose display name is recovered when the class loads. A
 * Base64 string is decrypted with Blowfish, then each character is unmasked by XOR. The static
 * block must call initStrings first, because decryptedStrings is filled only there.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MovementModule2 extends Module
{
    private final static String moduleName;

    static {
        initStrings();
        // Unmask every character with 42 and a key picked by its position.
        final char[] chars = MovementModule2.decryptedStrings[0].toCharArray();
        final int length = chars.length;
        int index = 0;
        do {
            // For nonnegative indexes, index % 7 is always 0 to 6, so the default branch never
            // runs; index 9, for example, gives 9 % 7 = 2 and XORs with 42 and 15.
            chars[index] = (char)(chars[index] ^ 0x2A ^ switch (index % 7) {
                case 0 -> 28;
                case 1 -> 126;
                case 2 -> 15;
                case 3 -> 127;
                case 4 -> 41;
                case 5 -> 12;
                case 6 -> 127;
                default -> 127;
            });
            ++index;
        } while (length > index);
        moduleName = new String(chars).intern();
    }

    /**
     * This has no initializer, so reaching it in textual order does not overwrite the array that
     * initStrings already set.
     */
    static private String[] decryptedStrings;

    private static void initStrings() {
        decryptedStrings = new String[1];

        decryptedStrings[0] = decryptString("aWVl0wy1+dWXJeRhp+xgnQ==", "gQMfL");
    }

    /**
     * The key is the 16-byte MD5 digest of decryptKey. Any exception is printed and null is
     * returned.
     */
    private static String decryptString(String encryptedString, String decryptKey) {
        try {
            // Generate the secret key specs.
            SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(decryptKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");

            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public MovementModule2() {
        super(moduleName, Category.Movement);
    }
}
