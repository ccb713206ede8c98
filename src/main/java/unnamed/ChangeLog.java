/*
 * Keeps one static, shared list of changelog entries, each a text from a decoded string table
 * paired with a ChangeKind. The static initializer builds that table once at class load. It runs
 * initKeys first so that keys[0] is ready as the second input, then creates the empty list.
 * loadChanges appends entries to the static list, and getChanges returns that same list, so
 * entries from every instance and every call collect in one place.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChangeLog {

    /**
     * Table of 37 decoded strings, filled once in the static block; loadChanges reads it by index.
     */
    private static final String[] strings;
    /**
     * Single slot for the decrypted second input to the string decoder; initKeys must set it
     * before decoding starts.
     */
    private static String[] keys = new String[1];
    /**
     * Shared by all instances and never cleared, so calling loadChanges twice adds every entry a
     * second time.
     */
    public static ArrayList<LocalizedText> changes;

    /**
     * Appends the entries in a fixed display order. The indices into strings are not sequential,
     * and s[32] is used twice, first with FIXED and then with IMPROVED.
     */
    public void loadChanges() {

        ArrayList<LocalizedText> changes = ChangeLog.changes;
        String[] s = strings;
        changes.add(new LocalizedText(s[33], ChangeKind.NONE));
        ChangeLog.changes.add(new LocalizedText(s[3], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[35], ChangeKind.RECODE));
        ChangeLog.changes.add(new LocalizedText(s[8], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[7], ChangeKind.RECODE));
        ChangeLog.changes.add(new LocalizedText(s[19], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[1], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[22], ChangeKind.IMPROVED));
        ChangeLog.changes.add(new LocalizedText(s[27], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[4], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[6], ChangeKind.IMPROVED));
        ChangeLog.changes.add(new LocalizedText(s[23], ChangeKind.NONE));
        ChangeLog.changes.add(new LocalizedText(s[26], ChangeKind.IMPROVED));
        ChangeLog.changes.add(new LocalizedText(s[24], ChangeKind.IMPROVED));
        ChangeLog.changes.add(new LocalizedText(s[29], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[12], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[17], ChangeKind.NONE));
        ChangeLog.changes.add(new LocalizedText(s[32], ChangeKind.FIXED));
        net.minecraft.k.k[] contexts = ChangeKind.getContexts();
        ChangeLog.changes.add(new LocalizedText(s[9], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[20], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[36], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[15], ChangeKind.RECODE));
        ChangeLog.changes.add(new LocalizedText(s[16], ChangeKind.DELETE));
        ChangeLog.changes.add(new LocalizedText(s[13], ChangeKind.NONE));
        ChangeLog.changes.add(new LocalizedText(s[28], ChangeKind.FIXED));
        ChangeLog.changes.add(new LocalizedText(s[32], ChangeKind.IMPROVED));
        ChangeLog.changes.add(new LocalizedText(s[34], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[0], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[11], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[2], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[25], ChangeKind.NONE));
        ChangeLog.changes.add(new LocalizedText(s[31], ChangeKind.NEW));
        ChangeLog.changes.add(new LocalizedText(s[10], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[30], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[21], ChangeKind.ADD));
        ChangeLog.changes.add(new LocalizedText(s[5], ChangeKind.IMPROVED));
        ChangeLog.changes.add(new LocalizedText(s[14], ChangeKind.ADD));
        net.minecraft.k.k[] heldContexts = contexts;
        ChangeLog.changes.add(new LocalizedText(s[18], ChangeKind.DELETE));
        if (heldContexts == null) {
            net.minecraft.k.k.b(new int[5]);
        }
    }

    public ArrayList<LocalizedText> getChanges() {
        return changes;
    }

    static {
        // initKeys has to run before the loop because the second decoding pass reads keys[0].
        initKeys();
        // Decodes the string table, first from the inline source, then from keys[0]
        String source = "";
        int length = source.length();
        // Length of the first chunk. After each chunk, the next character of the source holds the
        // length of the following chunk.
        char partLength = '\u0018';
        String[] decoded = new String[37];
        int count = 0;
        // XOR key for the current source, combined with a mask that cycles over seven positions.
        int xorKey = 4;
        // pos is pre-incremented inside substring, so starting at -1 reads chars 0 to 23. After
        // the chunk, pos becomes 24, and the next chunk starts at 25.
        int pos = -1;
        boolean fromKeys = false;
        while (true) {
            char[] chars = source.substring(++pos, pos + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask depends on the character's position within its chunk modulo 7, so
                // position 7 reuses the mask of position 0.
                switch (index % 7) {
                    case 0:
                        mask = 8;
                        break;
                    case 1:
                        mask = 74;
                        break;
                    case 2:
                        mask = 118;
                        break;
                    case 3:
                        mask = 15;
                        break;
                    case 4:
                        mask = 97;
                        break;
                    case 5:
                        mask = 46;
                        break;
                    default:
                        mask = 32;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            // count advances once per chunk across both sources, so the two sources together must
            // yield at most 37 chunks. intern makes equal decoded strings share one instance.
            decoded[count++] = new String(chars).intern();
            // If a length character follows, its value becomes the next chunk's length; otherwise
            // the current source is used up.
            if ((pos += partLength) < length) {
                partLength = source.charAt(pos);
                continue;
            }
            // fromKeys lets the switch to keys[0] happen only once; the loop ends when the second
            // source is used up.
            if (fromKeys) {
                break;
            }
            // The second source restarts with pos -1, a first chunk length of 10 and xorKey 30.
            source = keys[0];
            length = source.length();
            partLength = '\n';
            pos = -1;
            xorKey = 30;
            fromKeys = true;
        }
        strings = decoded;
        changes = new ArrayList<>();
    }

    /**
     * Stores the decrypted text in keys[0], or null if decrypt fails.
     */
    private static void initKeys() {
        ChangeLog.keys[0] = ChangeLog.decrypt("", "");
    }

    /**
     * Hashes the UTF-8 key and keeps the first 8 digest bytes as a DES key. It then Base64-decodes
     * data, decrypts it, and returns the result as UTF-8 text.
     */
    private static String decrypt(String data, String key) {
        try {
            String digestName = "";
            String value = key;
            MessageDigest messageDigest = MessageDigest.getInstance(digestName);
            byte[] keyBytes = value.getBytes(StandardCharsets.UTF_8);
            byte[] desKey = Arrays.copyOf(messageDigest.digest(keyBytes), 8);
            value = "DES";
            SecretKeySpec secretKeySpec = new SecretKeySpec(desKey, value);
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
