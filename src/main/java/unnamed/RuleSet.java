/*
 * Holds an ordered list of IntRange entries that can be tested against an id and printed as a
 * delimited list. The strings used for printing are decoded once at class load. The first static
 * block fills decodedStrings with two DES-decrypted values and one Base64-plus-XOR value, and the
 * second, which must follow it, unmasks decodedStrings[2] into separator. toString wraps the
 * joined ranges in decodedStrings[0] and decodedStrings[1].
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RuleSet {
    private static final String separator;
    /**
     * Starts empty, so a fresh set has size 0, matches nothing, and getItem throws for any index.
     */
    private IntRange[] items = {};
    private static String[] decodedStrings;

    public IntRange getItem(int index) {
        return items[index];
    }

    /**
     * Checks ranges in insertion order and stops at the first one whose inRange accepts id; ranges
     * may overlap.
     */
    public boolean matchesAny(int id) {
        for (IntRange intRange : items) {
            if (intRange.inRange(id)) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return items.length;
    }

    public void add(IntRange range) {
        // Replaces the array with the result of Logger2.append, so entries keep the order in which
        // they were added; duplicates are not filtered.
        items = (IntRange[]) Logger2.append(items, range);
    }

    @Override
    public String toString() {
        // With ranges r0 and r1 the output is decodedStrings[0] + r0 + separator + r1 +
        // decodedStrings[1]; an empty set prints only the two outer strings.
        StringBuffer sb = new StringBuffer();
        sb.append(decodedStrings[0]);
        for (int i = 0; i < items.length; i++) {
            var range = items[i];
            if (i > 0)
                sb.append(separator);
            sb.append(range.toString());
        }
        sb.append(decodedStrings[1]);
        return sb.toString();
    }

    private static String decodeXor(String encoded, String key) {
        // 1. Decode from Base64 into bytes of ciphertext
        byte[] ciphertextBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        // The Base64 bytes are read as UTF-8 text before the XOR, so masking works on chars rather
        // than bytes.
        encoded = new String(ciphertextBytes, StandardCharsets.UTF_8);

        // 2. XOR decrypt
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int i = 0;
        for (char c : encoded.toCharArray()) {
            // Key chars repeat cyclically, so a 3-char key applies its chars 0, 1, 2, 0, 1 to a
            // 5-char text.
            decoded.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        encoded = decoded.toString();
        return encoded;
    }
    private static void initStrings() {
        decodedStrings = new String[3];
        decodedStrings[0] = decryptDes("", "");
        decodedStrings[1] = decodeXor("", "");
        decodedStrings[2] = decryptDes("", "");
    }

    private static String decryptDes(String input, String password) {
        try {
            // Create key from password
            MessageDigest digest = MessageDigest.getInstance("");
            // DES takes an 8-byte key, so only the first 8 bytes of the digest are kept; with the
            // plain DES transformation the standard JDK provider uses ECB mode with PKCS5 padding.
            byte[] key = Arrays.copyOf(digest.digest(password.getBytes(StandardCharsets.UTF_8)), 8);
    
            // Create decryption cipher
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
    
            // Decode Base64 and decrypt
            byte[] encryptedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encryptedBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
    
        } catch (Exception e) {
            // Errors are printed and turned into null, which then fails later, in toString or in
            // the separator block, rather than here.
            e.printStackTrace();
            return null;
        }
    }

    static {
        // Must stay above the separator block, because static initializers run in source order.
        initStrings();
    }

    static {
        // The separator is stored XOR-encoded; each char is masked with 68 and a key cycling over 7 values
        char[] chars = decodedStrings[2].toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 93;
                    break;
                case 4:
                    key = 69;
                    break;
                case 5:
                    key = 116;
                    break;
                default:
                    key = 54;
                    break;
            }
            // Each char is XORed with 68 ^ key for its position mod 7: position 0 uses 68^90 = 30,
            // position 1 uses 68^123 = 63, and position 7 wraps back to 30.
            chars[i] = (char) (chars[i] ^ (68 ^ key));
            i++;
        } while (i < chars.length);
        separator = new String(chars).intern();
    }
}
