/*
 * Queries a remote web service for one user name and turns the JSON replies into objects or yes/no
 * answers. Every URL, JSON field name, system property and log message comes from decodedStrings,
 * a static table built once in the static initializer from two encoded strings. Each public query
 * calls the inherited readUrl, parses the text with Gson, and on IOException logs one of two
 * messages and returns null or false. The static markers array, non-null after initialization,
 * picks between the two result checks in the boolean queries.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.k.k;

public class WebApiClient extends UrlTextReader {

    private static String[] encodedStrings;
    private static k[] markers;
    private static final String[] decodedStrings;
    private final String userName;
    private final Logger logger;
    private final String label;
    private final Gson gson;

    public static k[] getMarkers() {
        return markers;
    }

    /**
     * Keeps only the first 8 bytes of the key digest because DES takes an 8-byte key; failures
     * print a stack trace and yield null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec =
                    new SecretKeySpec(
                            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8),
                            "DES"
                    );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasAccess(String key) {
        k[] currentMarkers = getMarkers();
        try {
            // The key and user name are concatenated between two decoded fragments, so neither is
            // URL-encoded here.
            String json = readUrl(decodedStrings[6] + key + decodedStrings[5] + userName);
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            // With markers unset only the field's presence counts; with markers set, a null parse
            // gives false and the field's boolean value is returned.
            if (currentMarkers == null) {
                return jsonObject.has(decodedStrings[12]);
            }
            if (jsonObject == null) {
                return false;
            }
            return jsonObject.has(decodedStrings[12]) ? jsonObject.get(decodedStrings[12]).getAsBoolean() : false;
        } catch (IOException e) {
            // The logged message depends on whether the exception text contains a decoded marker
            // string.
            if (currentMarkers != null && e.getMessage().contains(decodedStrings[14])) {
                logger.info(decodedStrings[17]);
            } else {
                logger.info(decodedStrings[13]);
            }
            if (k.d() != null) {
                setMarkers(new k[4]);
            }
            return false;
        }
    }

    /**
     * Fills the two raw tables the static initializer decodes: index 0 by XOR decoding, index 1 by
     * DES decryption.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[2];
        encodedStrings[0] = xorDecode("", "");
        encodedStrings[1] = decryptDes("", "");
    }

    public PlayerRankInfo fetchProfile() {
        k[] currentMarkers = getMarkers();
        try {
            // System properties are process-wide, so this setting stays visible to all code in the
            // JVM after the call.
            System.setProperty(decodedStrings[2], decodedStrings[9]);
            // String.format inserts the user name into a decoded URL template and the reply maps
            // onto PlayerRankInfo; null on IOException.
            return gson.fromJson(readUrl(String.format(decodedStrings[15], userName)), PlayerRankInfo.class);
        } catch (IOException e) {
            if (currentMarkers != null && e.getMessage().contains(decodedStrings[14])) {
                logger.info(decodedStrings[17]);
            } else {
                logger.info(decodedStrings[13]);
            }
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at its
     * position modulo the key length, so with a 3-char key the 4th char reuses key char 0.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        return result.toString();
    }

    public WebApiClient(String userName) {
        // Relies on the static initializer having already filled decodedStrings.
        label = decodedStrings[3];
        logger = Logger.getLogger(decodedStrings[4]);
        gson = new Gson();
        k[] currentMarkers = getMarkers();
        this.userName = userName;
        if (currentMarkers == null) {
            k.b(new int[3]);
        }
    }

    public AccountInfo fetchConfig() {
        k[] currentMarkers = getMarkers();
        try {
            // The reply is mapped onto AccountInfo; callers receive null on IOException and must
            // check for it.
            String json = readUrl(String.format(decodedStrings[0], userName));
            return gson.fromJson(json, AccountInfo.class);
        } catch (IOException e) {
            if (currentMarkers != null && e.getMessage().contains(decodedStrings[14])) {
                logger.info(decodedStrings[17]);
            } else {
                logger.info(decodedStrings[13]);
            }
            return null;
        }
    }

    public boolean isEntitled(String key) {
        k[] currentMarkers = getMarkers();
        try {
            // Same shape as hasAccess, with different URL fragments, field name and log messages.
            String json = readUrl(decodedStrings[7] + key + decodedStrings[16] + userName);
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            if (currentMarkers == null) {
                return jsonObject.has(decodedStrings[1]);
            }
            if (jsonObject == null) {
                return false;
            }
            return jsonObject.has(decodedStrings[1]) ? jsonObject.get(decodedStrings[12]).getAsBoolean() : false;
        } catch (IOException e) {
            if (currentMarkers != null && e.getMessage().contains(decodedStrings[8])) {
                logger.info(decodedStrings[10]);
            } else {
                logger.info(decodedStrings[11]);
            }
            return false;
        }
    }

    public static void setMarkers(k[] newMarkers) {
        markers = newMarkers;
    }

    // Decodes the two length-prefixed string tables into decodedStrings
    static {
        initEncodedStrings();
        // Eighteen slots cover indices 0 through 17, the highest used by the queries.
        String[] decoded = new String[18];
        k[] initialMarkers = new k[2];
        int count = 0;
        String s = encodedStrings[0];
        int length = s.length();
        // The char literal '9' has the value 57, the length of the first segment.
        int segmentLength = '9';
        setMarkers(initialMarkers);
        int pos = -1;
        int xorKey = 110;
        boolean lastTable = false;
        while (true) {
            // pos starts at -1 and is pre-incremented, so each segment begins just after its
            // length char and the first begins at 0.
            pos++;
            char[] chars = s.substring(pos, pos + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Each char is XORed with xorKey XOR a mask that cycles through seven values by
                // position; the first char of the first table uses 110 ^ 64 = 46.
                switch (index % 7) {
                    case 0:
                        mask = 64;
                        break;
                    case 1:
                        mask = 127;
                        break;
                    case 2:
                        mask = 9;
                        break;
                    case 3:
                        mask = 113;
                        break;
                    case 4:
                        mask = 26;
                        break;
                    case 5:
                        mask = 32;
                        break;
                    default:
                        mask = 93;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            // Interning lets equal decoded strings share one instance.
            decoded[count++] = new String(chars).intern();
            pos += segmentLength;
            // After a segment, the char at pos holds the next segment's length; reaching the end
            // of the first table switches to the second with length 7 and xorKey 55, and reaching
            // the end of the second stops the loop.
            if (pos < length) {
                segmentLength = s.charAt(pos);
            } else if (lastTable) {
                break;
            } else {
                s = encodedStrings[1];
                length = s.length();
                segmentLength = 7;
                pos = -1;
                xorKey = 55;
                lastTable = true;
            }
        }
        // Assigned only after both tables are decoded, which sets the final field exactly once.
        decodedStrings = decoded;
    }
}
