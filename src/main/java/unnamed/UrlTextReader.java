/*
 * Reads the whole text body of a URL into one string, appending a separator after every line. The
 * separator is produced by decryptBlowfish during class initialization and held in a one-element
 * static array. A static flags array, reachable through getFlags and setFlags, is read at the
 * start of readUrl and, when non-null, cuts the read short after the first line. Subclasses call
 * readUrl to fetch remote responses.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UrlTextReader {

    private static int[] flags;
    private static String[] lineSeparator;

    public static int[] getFlags() {
        return flags;
    }

    /**
     * Must run before any readUrl call, because readUrl indexes lineSeparator[0]; the static block
     * runs it first.
     */
    private static void initLineSeparator() {
        lineSeparator = new String[1];
        lineSeparator[0] = decryptBlowfish("", "");
    }

    protected String readUrl(String url) throws IOException {
        // The stream is opened outside the try-with-resources, but closing the BufferedReader also
        // closes the wrapped stream; InputStreamReader uses the platform default charset.
        InputStream inputStream = new URL(url).openStream();
        // Flags are sampled once, so a setFlags call during a read does not change this loop.
        int[] currentFlags = getFlags();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    sb = sb.append(line).append(lineSeparator[0]);
                    // With flags set only the first line is read
                    if (currentFlags != null) {
                        return sb.toString();
                    }
                } else {
                    return sb.toString();
                }
            }
        }
    }

    static {
        initLineSeparator();
        if (getFlags() != null) {
            setFlags(new int[2]);
        }
    }

    /**
     * The key is the digest of the UTF-8 key text and the ciphertext is Base64 text; any exception
     * is printed and null is returned instead of an error.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(
                            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            "Blowfish"
                    );
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setFlags(int[] flags) {
        UrlTextReader.flags = flags;
    }
}
