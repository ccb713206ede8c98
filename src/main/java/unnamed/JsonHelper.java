/*
 * Static readers pull typed values and fixed-length int or float arrays out of Gson trees. They
 * fall back to the caller's default when the member or element is absent. A static initializer
 * DES-decrypts two source strings and splits each into length-prefixed segments. Each segment's
 * chars are XORed with a seed- and position-based key, and the results fill one shared array of
 * six message pieces. The array readers use those pieces to build their size-mismatch errors.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class JsonHelper
{
    /**
     * Six interned pieces in segment order across both sources; getIntArray joins pieces 5, 0 and
     * 2, and getFloatArray joins 3, 1 and 4, around the actual size, the expected size and the
     * array text.
     */
    private static final String[] strings;
    
    private static void initStrings() {
        // Both entries must be filled before the segment loop reads them; decryptString returns
        // null when decryption throws.
        JsonHelper.decodedStrings = new String[2];
        JsonHelper.decodedStrings[0] = decryptString("", "");
        JsonHelper.decodedStrings[1] = decryptString("", "");
    }

    static {
        initStrings();
        String[] buffer = new String[6];
        int index = 0;
        String obsString1 = JsonHelper.decodedStrings[0];
        int totalLength = obsString1.length();
        int length = 13;
        int offset = -1;
        // stage 0 splits decodedStrings[0] with a 13-char first segment and seed 120; stage 1
        // splits decodedStrings[1] with a 9-char first segment and seed 49.
        int stage = 0;
        int seed = 120;
        // Each segment is preceded by a char holding its length, except the first one whose length is fixed
        do {
            ++offset;
            String val = obsString1.substring(offset, offset + length);
            final char[] chars = val.toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                // The key is the current seed XORed with one of seven constants chosen by i % 7;
                // with seed 120, the first char uses 120 ^ 108 = 20.
                int key = seed;
                int keyPos = i;
                switch (keyPos % 7) {
                    case 0: {
                        key ^= 108;
                        break;
                    }
                    case 1: {
                        key ^= 45;
                        break;
                    }
                    case 2: {
                        key ^= 32;
                        break;
                    }
                    case 3: {
                        key ^= 32;
                        break;
                    }
                    case 4: {
                        key ^= 69;
                        break;
                    }
                    case 5: {
                        key ^= 103;
                        break;
                    }
                    default: {
                        key ^= 10;
                        break;
                    }
                }
                chars[i] = (char)(chars[i] ^ key);
            }
            val = new String(chars).intern();
            // index is not reset between stages, so the second source's pieces follow the first
            // source's pieces, and together they must total six.
            buffer[index++] = val;
            offset += length;
            if (offset < totalLength) {
                length = obsString1.charAt(offset);
                continue;
            }
            // When the first source is used up, the loop restarts on the second with its own first
            // length and seed; when the second is used up, the loop exits.
            if (stage == 0) {
                obsString1 = JsonHelper.decodedStrings[1];
                totalLength = obsString1.length();
                length = 9;
                // Reset to -1 so the pre-increment starts the first segment of the second source
                // at index 0.
                offset = -1;
                stage = 1;
                seed = 49;
                continue;
            }
            break;
        } while (true);
        strings = buffer;
    }

    public static String getString(final JsonObject json, final String memberName) {
        // Passes null as the default, so an absent member yields null.
        return getString(json, memberName, null);
    }

    /**
     * Only an absent member yields the default; a present member, even a JSON null, goes through
     * getAsString.
     */
    public static String getString(final JsonObject json, final String memberName, final String defaultValue) {
        final JsonElement member = json.get(memberName);
        return (member == null) ? defaultValue : member.getAsString();
    }

    public static boolean getBoolean(final JsonObject json, final String memberName, final boolean defaultValue) {
        final JsonElement member = json.get(memberName);
        return (member == null) ? defaultValue : member.getAsBoolean();
    }

    public static float getFloat(final JsonObject json, final String memberName, final float defaultValue) {
        final JsonElement member = json.get(memberName);
        return (member == null) ? defaultValue : member.getAsFloat();
    }

    /**
     * A null element returns the default. Otherwise it must be a JSON array of exactly
     * arraySizeShouldBe entries: [1,2] with size 3 throws a JsonParseException, while [1,2,3]
     * returns {1,2,3}.
     */
    public static int[] getIntArray(final JsonElement arrayElement, final int arraySizeShouldBe, final int[] defaultValue) {
        if (arrayElement == null) {
            return defaultValue;
        }
        final JsonArray array = arrayElement.getAsJsonArray();
        if (array.size() != arraySizeShouldBe) {
            throw new JsonParseException(JsonHelper.strings[5] + array.size() + JsonHelper.strings[0] + arraySizeShouldBe + JsonHelper.strings[2] + array);
        }
        final int[] intArray = new int[array.size()];
        for (int i = 0; i < intArray.length; ++i) {
            // Each entry is converted with getAsInt, so a non-numeric entry fails here, after the
            // size check.
            intArray[i] = array.get(i).getAsInt();
        }
        return intArray;
    }

    public static int[] getIntArray(final JsonElement arrayElement, final int arraySizeShouldBe) {
        return getIntArray(arrayElement, arraySizeShouldBe, null);
    }

    /**
     * Works like getIntArray, but builds its mismatch message from pieces 3, 1 and 4 and converts
     * entries with getAsFloat.
     */
    public static float[] getFloatArray(final JsonElement arrayElement, final int arraySizeShouldBe, final float[] defaultValue) {
        if (arrayElement == null) {
            return defaultValue;
        }
        final JsonArray array = arrayElement.getAsJsonArray();
        if (array.size() != arraySizeShouldBe) {
            throw new JsonParseException(JsonHelper.strings[3] + array.size() + JsonHelper.strings[1] + arraySizeShouldBe + JsonHelper.strings[4] + array);
        }
        final float[] floatArray = new float[array.size()];
        for (int i = 0; i < floatArray.length; ++i) {
            floatArray[i] = array.get(i).getAsFloat();
        }
        return floatArray;
    }

    public static float[] getFloatArray(final JsonElement arrayElement, final int arraySizeShouldBe) {
        return getFloatArray(arrayElement, arraySizeShouldBe, null);
    }
    private static String[] decodedStrings;

    /**
     * Hashes the UTF-8 key with the named digest and uses the digest as a DES key. It then
     * decrypts the Base64-decoded input and reads the result as UTF-8. Any exception is printed,
     * and null is returned.
     */
    private static String decryptString(String str, String keyStr) {
        try {
            byte[] key = keyStr.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("");
            key = sha.digest(key);
            // A DES key is 8 bytes, so only the first 8 digest bytes are kept.
            key = Arrays.copyOf(key, 8);
            SecretKeySpec skeyspec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
