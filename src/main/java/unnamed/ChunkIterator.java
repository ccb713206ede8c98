/*
 * Turns a range of positions into an iterator of values built by a converter. Each call to next
 * takes the next position from a ChunkRange and multiplies its three coordinates by 16 into one
 * shared cursor. That cursor is then handed to the converter, whose result is returned. hasNext
 * just asks the range. When the class loads, it decrypts and XOR-decodes the message that remove
 * throws.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChunkIterator implements Iterator<net.minecraft.client.k.a> {

    private final ChunkRange rangeIterator;
    /**
     * One cursor object is reused for every element; each call to next overwrites it, so anything
     * holding a reference to it sees it change.
     */
    private final NeighborPos cursor = new NeighborPos(0, 0, 0);
    private final net.minecraft.client.a.aT converter;

    @Override
    public boolean hasNext() {
        return rangeIterator.hasNext();
    }

    @Override
    public net.minecraft.client.k.a next() {
        net.minecraft.k.l pos = rangeIterator.next();
        // Shifting left by 4 multiplies by 16, so a coordinate of 3 becomes 48 and -2 becomes -32.
        cursor.setPositionInt(pos.b_3() << 4, pos.a_3() << 4, pos.c_3() << 4);
        return converter.a(cursor);
    }

    public ChunkIterator(net.minecraft.client.a.aT converter, net.minecraft.k.l startPos, net.minecraft.k.l endPos,
                         int renderDistanceWidth, int renderDistanceHeight) {
        this.converter = converter;
        // The range is built from both end positions and both render distances; the iterator holds
        // no position state of its own.
        rangeIterator = new ChunkRange(startPos, endPos, renderDistanceWidth, renderDistanceHeight);
    }

    private static String[] decryptedStrings;

    /**
     * Base64-decodes the data and uses the MD5 digest of the key's UTF-8 bytes (16 bytes) as the
     * Blowfish key. The decrypted bytes are read as UTF-8. On any exception it prints the stack
     * trace and returns null.
     */
    private static String decryptBlowfish(String data, String key) {
        String temp = null;
        try {
            String x = key;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            SecretKeySpec secretKey = new SecretKeySpec(messageDigest.digest(x.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            temp = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return temp;
    }

    private static void initDecryptedStrings() {
        decryptedStrings = new String[1];
        decryptedStrings[0] = decryptBlowfish("drhNES72Qj0h6uaTc44kUQ==", "SOvfS");
    }

    private static final String removeMessage;

    static {
        // Must run before the loop, which reads decryptedStrings[0].
        initDecryptedStrings();
        // the string is XOR-decoded with the key and a position-dependent table value
        char[] chars = decryptedStrings[0].toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 125;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 85;
                    break;
                case 3:
                    mask = 36;
                    break;
                case 4:
                    mask = 13;
                    break;
                case 5:
                    mask = 57;
                    break;
                default:
                    mask = 126;
                    break;
            }
            // Each char is XORed with 89 ^ mask, where the mask repeats every 7 chars; index 8
            // uses the same mask as index 1 because 8 % 7 = 1.
            chars[index] = (char) (chars[index] ^ (89 ^ mask));
            index++;
        } while (index < chars.length);
        removeMessage = new String(chars).intern();
    }

    @Override
    public void remove() {
        // Removal is not supported; every call throws a RuntimeException carrying the decoded
        // message.
        throw new RuntimeException(removeMessage);
    }
}
