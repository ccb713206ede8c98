package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A World-category module with no behaviour of its own beyond its name. The static initializer
 * DES-decrypts one string and XORs each character with 106 ^ a mask chosen by its position modulo
 * 7, then the constructor passes the result to the superclass.
 */
public class WorldModule3 extends Module {

    private static final String moduleName;
    private static String[] decodedStrings;

    static {
        initStrings();
        // the module name is xor-masked character by character
        char[] chars = decodedStrings[0].toCharArray();
        int index = 0;
        // Position 7 reuses the mask of position 0, so both flip by 106 ^ 107 = 1.
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 107;
                    break;
                case 1:
                    mask = 20;
                    break;
                case 2:
                    mask = 22;
                    break;
                case 3:
                    mask = 39;
                    break;
                case 4:
                    mask = 24;
                    break;
                case 5:
                    mask = 88;
                    break;
                default:
                    mask = 18;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (106 ^ mask));
            index++;
        } while (index < chars.length);
        moduleName = new String(chars).intern();
    }

    private static void initStrings() {
        decodedStrings = new String[1];
        // Runs first in the static block, which reads this entry straight after.
        decodedStrings[0] = desDecrypt("", "");
    }

    /**
     * Hashes the password, keeps the first 8 bytes as a DES key, Base64-decodes the text and
     * decrypts it; any exception is printed and null is returned.
     */
    private static String desDecrypt(String encryptedText, String password) {
        try {
            byte[] key = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(key, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public WorldModule3() {
        super(moduleName, Category.World);
    }

}
