/*
 * Builds a small table of string constants when the class loads. A Base64 ciphertext is decrypted
 * with Blowfish under an MD5-derived key and then cut into length-prefixed chunks, each
 * XOR-decoded into constants. The constructor and isApplicable only throw, using those constants
 * as their messages. getCipherKeys and setCipherKeys share one static int array, which the static
 * block sets to a single zero.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.NotImplementedException;

import unnamed.ChunkSource;

public class CipherStrings {

    public CipherStrings(net.minecraft.client.a.g context) {
        throw new NotImplementedException(constants[1]);
    }

    /**
     * The UTF-8 key is hashed with MD5 to give a 16-byte Blowfish key, and the Base64-decoded text
     * is decrypted in mode 2 (Cipher.DECRYPT_MODE). Any failure prints its stack trace and yields
     * null.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            SecretKeySpec spec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int[] getCipherKeys() {
        return CipherStrings.cipherKeys;
    }

    private static void initStringTable() {
        stringTable = new String[1];
        stringTable[0] = decryptBlowfish("P6OWzlZP6vQgvCoN3jxTHUIDePv+/WFbD0Z7qVmPbaVw/TEBDXLbwg==", "dTaHf");
    }

    public static boolean isApplicable(ChunkSource chunk) {
        throw new NotImplementedException(constants[0]);
    }

    public static void setCipherKeys(int[] keys) {
        CipherStrings.cipherKeys = keys;
    }

    private static int[] cipherKeys;
    private static String[] stringTable;
    private static final String[] constants;
    static {
        // This must run first because the loop reads stringTable[0]. A null from decryptBlowfish
        // would throw NullPointerException at length() and fail class initialisation.
        initStringTable();
        String encoded = stringTable[0];
        int encodedLength = encoded.length();
        String[] decoded = new String[2];
        int count = 0;
        // The first chunk is 17 characters long. Each later length is the character that follows
        // the previous chunk.
        char chunkLength = '\u0011';
        int offset = -1;
        setCipherKeys(new int[1]);
        // Each chunk is XOR-decoded; the character after a chunk gives the next chunk's length
        while (true) {
            ++offset;
            char[] chunk = encoded.substring(offset, offset + (((int) chunkLength))).toCharArray();
            int index = 0;
            do {
                // Each character is XORed with 74 and with a key picked by index mod 7: 40, 3, 82,
                // 120, 38, 102, then 23 at position 6.
                chunk[index] = (char) (chunk[index] ^ 74 ^ (index % 7 != 0 ? index % 7 != 1 ? index % 7 != 2 ? index % 7 != 3 ? index % 7 != 4 ? index % 7 != 5 ? 23 : 102 : 38 : 120 : 82 : 3 : 40));
                index++;
            }
            while (index < chunk.length);

            decoded[count++] = new String(chunk).intern();
            // The offset began at the chunk's first character, so adding its length lands on the
            // next length character. For example, the first pass reads [0,17) and then takes the
            // length at 17, which ++offset skips.
            offset += chunkLength;
            if (offset >= encodedLength) {
                break;
            }
            chunkLength = encoded.charAt(offset);
        }

        constants = decoded;
    }
}
