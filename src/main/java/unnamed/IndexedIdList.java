/*
 * Pairs an int key with an array of values from 0 to 15, and tests a key/value pair, or an entry's
 * c_4() and d_3() results, against it. The array stays null when a list is built from the key
 * alone or from an out-of-range single value. A static block fills strings before any instance
 * exists, and toString joins them with the key and Logger2.toText of the array.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class IndexedIdList {

    private int key = -1;
    private int[] indices = null;

    static {
        initStrings();
    }

    public IndexedIdList(int key) {
        this.key = key;
    }

    public IndexedIdList(int key, int[] indices) {
        this.key = key;
        this.indices = indices;
    }

    public IndexedIdList(int key, int value) {
        this.key = key;
        // A value outside 0 to 15, such as 16, leaves indices null, so the list behaves like one
        // built with the key alone.
        if (value >= 0 && value <= 15) {
            this.indices = new int[]{ value };
        }
    }

    public void addValue(int value) {
        // No array is created here, so a list without one never gains values.
        if (this.indices == null) return;
        if (value < 0 || value > 15) return;

        // The scan keeps values unique: with indices {3}, addValue(3) returns unchanged, while
        // addValue(5) stores whatever Logger2.append returns for {3} and 5.
        for (int existing : indices) {
            if (existing == value) {
                return;
            }
        }

        indices = Logger2.append(indices, value);
    }

    public boolean contains(int key, int value) {
        // A different key gives false without consulting the array.
        return this.key == key ? Logger2.contains(value, this.indices) : false;
    }

    public boolean matches(net.minecraft.Z.k entry) {
        return this.key == entry.c_4() ? Logger2.contains(entry.d_3(), this.indices) : false;
    }

    public int[] getIndices() {
        return this.indices;
    }

    @Override
    public String toString() {
        return strings[0] + key + strings[1] + Logger2.toText(indices);
    }

    public int getKey() {
        return this.key;
    }

    // Base64-decodes the input and decrypts it with a key derived from the digest of keyString.
    private static String aesDecrypt(String encryptedString, String keyString) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest
                    .getInstance("")
                    .digest(keyString.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {
            // Any failure in the digest, cipher or Base64 steps is printed and yields null, which
            // the concatenation in toString renders as the text null.
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs each char with the repeating chars of fieldCode.
    private static String xorDecode(String geometryString, final String fieldCode) {
        final byte[] decode = Base64.getDecoder().decode(geometryString.getBytes(StandardCharsets.UTF_8));
        geometryString = new String(decode, StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] facade = fieldCode.toCharArray();
        int n = 0;
        for (final char lineTransition : geometryString.toCharArray()) {
            // The key char index wraps by modulo, so a three-char fieldCode applies chars 0, 1, 2,
            // 0, 1 and so on, to the UTF-8-decoded chars rather than to the raw bytes.
            builder.append((char) (lineTransition ^ facade[n % facade.length]));
            ++n;
        }
        return builder.toString();
    }

    private static String[] strings;

    // Decodes the strings used by toString.
    private static void initStrings() {
        strings = new String[2];
        strings[0] = aesDecrypt("", "");
        strings[1] = xorDecode("", "");
    }

}
