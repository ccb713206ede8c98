/*
 * Builds a chat prefix once at class load and puts it in front of every message sent through
 * sendMessage. The first static block fills decodedStrings by decryption. The second block must
 * run after it: it splits decodedStrings[0] into three XOR-masked parts and joins them with
 * decodedStrings[1] and formatting codes into prefixText. A static contexts array, reset to null
 * during loading and replaceable through setContexts, decides whether sendMessage makes a
 * follow-up k.b call.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChatNotifier implements Drawable {
    public static String prefixText;
    private static net.minecraft.k.k[] contexts;
    /**
     * The text passed to mc.chat.a is prefixText followed by text. The contexts are read before
     * sending, and k.b is called with a fresh two-element int array only when setContexts has
     * installed a non-null array.
     */
    public static void sendMessage(String text) {
        var ctx = getContexts();
        mc.chat.a(new net.minecraft.at.h(ChatNotifier.prefixText + text));
        if (ctx != null) {
            net.minecraft.k.k.b(new int[2]);
        }
    }

    public static net.minecraft.k.k[] getContexts() {
        return contexts;
    }

    public static void setContexts(net.minecraft.k.k[] contexts) {
        ChatNotifier.contexts = contexts;
    }

    private static String[] decodedStrings;

    private static void initStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decrypt("", "");
        decodedStrings[1] = decrypt("", "");
    }

    /**
     * Hashes the password into key bytes, Base64-decodes the input and decrypts it into UTF-8
     * text. Any failure is printed and yields null, and a null in decodedStrings[0] makes the
     * unpacking block throw at packed.length(), failing class initialization.
     */
    private static String decrypt(String input, String password) {
        try {
            // Generate key from password
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(digest.digest(password.getBytes(StandardCharsets.UTF_8)), "");
    
            // Init cipher
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
    
            // Decode Base64 then decrypt
            byte[] encryptedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
    
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }    
    
    static {
        // Must stay above the unpacking block, because static initializers run in source order and
        // that block reads decodedStrings.
        initStrings();
    }

    static {
        // decodedStrings[0] packs three XOR-encoded parts: the first is 3 chars long,
        // each later one is preceded by a char holding its length
        String[] split = new String[3];
        String packed = decodedStrings[0];
        int length = packed.length();
        setContexts(null);

        int count = 0;
        int chunkLength = 3;
        int index = -1;
        // For a packed length of 11, the loop reads chunk 0..2, the char at 3 gives length 2, then
        // chunk 4..5, the char at 6 gives length 4, then chunk 7..10. Index then reaches 11 and
        // the loop stops with count 3, and split has room for exactly three parts.
        do {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 120;
                        break;
                    case 1:
                        key = 10;
                        break;
                    case 2:
                        key = 60;
                        break;
                    case 3:
                        key = 71;
                        break;
                    case 4:
                        key = 99;
                        break;
                    case 5:
                        key = 75;
                        break;
                    default:
                        key = 3;
                        break;
                }
                // The mask depends on the position within the chunk and restarts at 0 for each
                // chunk: position 0 uses 6^120 = 126, position 1 uses 6^10 = 12, and position 7
                // wraps back to 126.
                chars[i] = (char) (chars[i] ^ (6 ^ key));
                i++;
            } while (i < chars.length);
            split[count++] = new String(chars).intern();
            index += chunkLength;
            if (index < length) {
                chunkLength = packed.charAt(index);
            }
        } while (index < length);

        // The parts are joined out of order, with split[2] before split[1], and the decrypted
        // middle string is shown in dark green.
        prefixText = split[0] + ChatFormatting.DARK_GREEN + decodedStrings[1] + ChatFormatting.WHITE
                + split[2] + ChatFormatting.RESET + split[1];
    }
}
