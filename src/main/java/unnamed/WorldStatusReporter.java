/*
 * A World-category Module whose static block decodes two source strings into four label strings.
 * Its tick handler uses these labels to build a chat message with three coordinates. The static
 * block must run initStrings first, because the unpacking reads strings[0] and strings[1]. The
 * constructor and onTick then read only decodedStrings.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WorldStatusReporter
        extends Module {
    private static String[] strings;

    static {
        WorldStatusReporter.initStrings();
        String[] actions;
        actions = new String[4];
        int count = 0;
        String source = strings[0];
        int sourceLength = source.length();
        int chunkLength = 4;
        // Position starts at -1 because each pass increments it before reading, so the first chunk
        // begins at index 0. After a chunk, position lands on the length char, which the next
        // increment skips. For example, in a 10-char source whose char at index 4 has the value 5,
        // the chunks are 0-3 and 5-9, and position reaches 10, which ends that source.
        int position = -1;
        int key = 26;
        boolean secondSource = false;
        // Each source holds encoded chunks; the first is 4 chars long, every later one
        // is preceded by a char giving its length.
        while (true) {
            position++;
            char[] chars = source.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int tableValue;
                switch (index % 7) {
                    case 0:
                        tableValue = 119;
                        break;
                    case 1:
                        tableValue = 18;
                        break;
                    case 2:
                        tableValue = 22;
                        break;
                    case 3:
                        tableValue = 71;
                        break;
                    case 4:
                        tableValue = 66;
                        break;
                    case 5:
                        tableValue = 72;
                        break;
                    default:
                        tableValue = 16;
                        break;
                }
                // Each char is XORed with the source's key (26 for the first source, 74 for the
                // second) XORed with the table entry picked by index modulo 7, so index 7 reuses
                // entry 0.
                chars[index] = (char) (chars[index] ^ (key ^ tableValue));
                index++;
            } while (index < chars.length);
            // Interned results fill actions in order across both sources; the constructor and
            // onTick read entries 0 to 3.
            actions[count++] = new String(chars).intern();
            if ((position += chunkLength) < sourceLength) {
                chunkLength = source.charAt(position);
                continue;
            }
            // Once the second source is used up the loop exits; otherwise it restarts on
            // strings[1] with a chunk length of 4 and key 74.
            if (secondSource) {
                break;
            }
            source = strings[1];
            sourceLength = source.length();
            chunkLength = 4;
            position = -1;
            key = 74;
            secondSource = true;
        }
        decodedStrings = actions;
    }

    private static final String[] decodedStrings;

    private static void initStrings() {
        strings = new String[2];
        WorldStatusReporter.strings[0] = xorDecode("", "");
        WorldStatusReporter.strings[1] = aesDecrypt("", "");
    }

    public WorldStatusReporter() {
        // Entry 3 of the decoded strings is passed to Module together with Category.World.
        super(decodedStrings[3], Category.World);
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
            e.printStackTrace();
            return null;
        }
    }

    // Reports the player's position every 8 ticks while dead on the matching screen.
    @Priority
    public void onTick(DefaultHolder event) {
        float health = mc.a7.aF_2();
        // Processing continues only when health is zero or below and mc.P is an O instance.
        if (health > 0.0F) return;
        if (!(mc.P instanceof net.minecraft.client.b.O)) return;
        // The three coordinates are read on every qualifying tick, even on ticks when no message
        // is sent.
        int posY = mc.a7.h().a_3();
        int posX = mc.a7.h().b_3();
        int posZ = mc.a7.h().c_3();
        if (mc.a7.ar % 8 == 0) {
            // The message puts decodedStrings[1] before posY, [2] before posX and [0] before posZ;
            // an ar of 0, 8 or 16 sends it, an ar from 1 to 7 does not.
            ChatNotifier.sendMessage(decodedStrings[1]
                    + posY + decodedStrings[2] + posX + decodedStrings[0] + posZ);
        }

    }

    // Base64-decodes the input and XORs each char with the repeating chars of fieldCode.
    private static String xorDecode(final String geometryString, final String fieldCode) {
        final byte[] decode = Base64.getDecoder().decode(geometryString.getBytes(StandardCharsets.UTF_8));
        final String recreate = new String(decode, StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] facade = fieldCode.toCharArray();
        int n = 0;
        for (final char lineTransition : recreate.toCharArray()) {
            // The key chars repeat by modulo over the UTF-8-decoded chars, so the key and the
            // decoded text can differ in length.
            builder.append((char) (lineTransition ^ facade[n % facade.length]));
            ++n;
        }
        return builder.toString();
    }
}
