/*
 * Holds an inclusive integer range whose bounds are put in order on construction, with a
 * membership test and a text form. A static initializer builds two text pieces from a decoded
 * source string. It cuts that string into length-prefixed segments and XORs each char with a
 * position-dependent key. toString joins the resulting pieces around the bounds.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class IntRange
{
    /**
     * Two interned pieces filled by the static initializer; toString puts index 1 before min and
     * index 0 between min and max.
     */
    private static final String[] strings;
    private final int min;
    private final int max;

    static {
        // Must run first, because the segment loop reads decodedStrings[0], which initStrings
        // sets.
        initStrings();
        String[] buffer = new String[2];
        int index = 0;
        String obsString1 = IntRange.decodedStrings[0];
        int totalLength = obsString1.length();
        int length = 7;
        // Starts at -1 so the pre-increment at the loop top lands on 0 for the first segment, and
        // later steps past each length char.
        int offset = -1;
        // Each segment is preceded by a char holding its length, except the first one whose length is fixed
        do {
            ++offset;
            String val = obsString1.substring(offset, offset + length);
            final char[] chars = val.toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                // The key is 17 XORed with one of seven constants picked by i % 7, so it repeats
                // every seven chars and restarts at each segment.
                int key = 17;
                final int keyPos = i;
                switch (keyPos % 7) {
                    case 0: {
                        key ^= 0x34;
                        break;
                    }
                    case 1: {
                        key ^= 0x54;
                        break;
                    }
                    case 2: {
                        key ^= 0x3A;
                        break;
                    }
                    case 3: {
                        key ^= 0x59;
                        break;
                    }
                    case 4: {
                        key ^= 0x23;
                        break;
                    }
                    case 5: {
                        key ^= 0xA;
                        break;
                    }
                    default: {
                        key ^= 0x4D;
                        break;
                    }
                }
                chars[i] = (char)(chars[i] ^ key);
            }
            val = new String(chars).intern();
            // buffer has two slots, so the source must yield exactly two segments.
            buffer[index++] = val;
            offset += length;
            // At the end of the source no length char remains and the loop exits; otherwise the
            // char at offset becomes the next length, so a char with value 5 makes the next
            // substring five chars long.
            if (offset < totalLength) {
                length = obsString1.charAt(offset);
                continue;
            }
            break;
        } while (true);
        strings = buffer;
    }

    /**
     * Arguments may come in either order: new IntRange(9, 3) stores min 3 and max 9.
     */
    public IntRange(final int first, final int second) {
        this.min = Math.min(first, second);
        this.max = Math.max(first, second);
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    /**
     * Both ends are inclusive: for 3..9, inRange(3) and inRange(9) are true and inRange(10) is
     * false.
     */
    public boolean inRange(final int value) {
        return value >= this.min && value <= this.max;
    }

    @Override
    public String toString() {
        return IntRange.strings[1] + this.min + IntRange.strings[0] + this.max;
    }
    private static String[] decodedStrings;

    /**
     * Base64-decodes the input and reads it as UTF-8, then XORs each char with the key chars in
     * turn, so a three-char key applies key[0], key[1], key[2], key[0] and so on.
     */
    private static String decryptString(String str, String keyStr) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] key = keyStr.toCharArray();
        int index = 0;
        for (char k : str.toCharArray()) {
            decoded.append((char)(k ^ key[index % key.length]));
            ++index;
        }
        return decoded.toString();
    }

    /**
     * Called first by the static initializer; it fills the single source string that the segment
     * loop splits.
     */
    private static void initStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptString("", "");
    }
}
