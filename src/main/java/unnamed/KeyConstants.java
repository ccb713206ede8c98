/*
 * Holds two integer constants and two strings that are set once when the class loads. decodeXor
 * Base64-decodes its input, reads the bytes as UTF-8 and XORs each char with a repeating key. The
 * static block then splits that result into length-prefixed chunks, XORs each chunk through a
 * position mask and interns the chunks as nameFirst and nameSecond. initStrings must run before
 * the loop, because the loop reads decodedStrings[0].
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class KeyConstants {
    public static final int seed;
    public static final String nameFirst;
    public static final String nameSecond;
    public static final int sizeLimit;
    private static String[] decodedStrings;
    
    /**
     * The key repeats by index modulo key length, so with the five-char key here the sixth char
     * reuses key[0]; an empty key would make the modulo throw ArithmeticException.
     */
    private static String decodeXor(String encoded, String key) {
        byte[] encodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        String decodedString = new String(encodedBytes, StandardCharsets.UTF_8);
        
        StringBuilder decodedStringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : decodedString.toCharArray()) {
            decodedStringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        
        return decodedStringBuilder.toString();
    }
   
    private static void initStrings() {
        
        decodedStrings = new String[1];
        decodedStrings[0] = decodeXor("Eng3SyUfcAFvJUI/Dw==", "tvdas");
    }
    
    static {
        initStrings();
        seed = 132108;
        sizeLimit = 0x53;
        String[] names = new String[2];
        int nameIndex = 0;
        String data = decodedStrings[0];
        int length = data.length();
        int offset = -1;
        // The first chunk has a fixed length of 6. Offset starts at -1 and is pre-incremented, so
        // the first chunk covers 0..5. Offset then lands on 6, whose char gives the next chunk's
        // length, and the next increment starts that chunk at 7.
        for (char decodLength = 0x6;;) {
            offset++;
            char[] chars = data.substring(offset, offset + decodLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                int mask;
                switch(i % 7) {
                    case 0: mask = 15; break;
                    case 1: mask = 123; break;
                    case 2: mask = 60; break;
                    case 3: mask = 95; break;
                    case 4: mask = 60; break;
                    case 5: mask = 2; break;
                    default: mask = 18; break;
                }
                // The mask is picked by i % 7, so positions 0 and 7 share a mask, and each char is
                // XORed with mask ^ 0x5b.
                chars[i] = (char)(c ^ (mask ^ 0x5b));
            }
            String decoded = new String(chars).intern();
            // names holds two entries, so a third chunk would throw
            // ArrayIndexOutOfBoundsException.
            names[nameIndex++] = decoded;
            if ((offset += chars.length) >= length) {
                break;
            } else {
                decodLength = data.charAt(offset); 
            }
        }
        // The first chunk becomes nameFirst and the second becomes nameSecond.
        nameSecond = names[1];
        nameFirst = names[0];
    }
}
