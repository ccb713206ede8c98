/*
 * Registers a player-category module whose name is decoded at class load; besides the constructor
 * it has only decoding helpers. initEncodedNames fills encodedNames[0] through xorDecode. The
 * static block then xors that text char by char into moduleName for the constructor.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class NamedPlayerModule extends Module {
    private static final String moduleName;
    private static String[] encodedNames;

    static {
        initEncodedNames();
        // Each char is xored with 109 ^ salt, with salt chosen by index % 7; for example, index 4
        // gives salt 77.
        char[] chars = encodedNames[0].toCharArray();
        int length = chars.length;
        int index = 0;

        // xors each character with a key that depends on its position
        do {
            int salt;
            switch (index % 7) {
                case 0:
                    salt = 33;
                    break;
                case 1:
                    salt = 67;
                    break;
                case 2:
                    salt = 100;
                    break;
                case 3:
                    salt = 109;
                    break;
                case 4:
                    salt = 77;
                    break;
                case 5:
                    salt = 38;
                    break;
                default:
                    salt = 20;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (109 ^ salt));
            index++;
        } while (index < length);

        moduleName = (new String(chars)).intern();
    }

    private static String xorDecode(String input, String key) {
        // Base64-decodes as UTF-8, then xors char i with key char i modulo key length, cycling the
        // key over longer input.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] inputChars = input.toCharArray();
        int inputLength = inputChars.length;

        for(int i = 0; inputLength > i; ++i) {
            char current = inputChars[i];
            output.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return output.toString();
    }

    public NamedPlayerModule() {
        super(moduleName, Category.Player);
    }

    private static void initEncodedNames() {
        encodedNames = new String[1];

        encodedNames[0] = xorDecode("", "");
    }
}
