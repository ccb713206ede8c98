/*
 * Turns downloaded bytes into a resource index. onFinished parses the bytes as JSON and hands the
 * tree to ResourceIndexLoader for this handler's url. Any non-null result is enabled and stored in
 * ResourceIndexCache under that url. Parse or load failures are caught and logged with the
 * download key, using three message pieces. The static initializer builds those pieces once by
 * decrypting a single string and splitting it into entries.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class JsonResponseHandler implements DownloadCallback {
    private String url;
    private static final String[] messageParts;
    private static String[] encodedStrings;

    /**
     * Derives the Blowfish key from the MD5 digest of keyString, Base64-decodes the input,
     * decrypts it and reads the result as UTF-8; any failure prints the stack trace and returns
     * null.
     */
    private static String decrypt(String encryptedText, String keyString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(keyString.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }

    public JsonResponseHandler(String url) {
        this.url = null;
        this.url = url;
    }

    @Override
    public void onFinished(String key, byte[] data, Throwable exception) {
        // Null data leaves the cache untouched, and the exception argument is never consulted.
        if (data != null) {
            try {
                JsonParser parser = new JsonParser();
                // Bytes are read as UTF-8.
                JsonElement jsonElement = parser.parse(new String(data, StandardCharsets.UTF_8));

                ResourceIndexLoader loader = new ResourceIndexLoader(this.url);
                RenderGroup resourceIndex = loader.parseEntries(jsonElement);

                // A null index means nothing is enabled or cached for this url.
                if (resourceIndex == null) {
                    return;
                }

                resourceIndex.setEnabled(true);
                ResourceIndexCache.put(this.url, resourceIndex);
            } catch (Exception error) {
                // The log line is built in this order: part 2, key, part 1, exception class name,
                // part 0, then the exception message.
                Logger2.log(
                        (new StringBuilder())
                            .append(messageParts[2])
                            .append(key)
                            .append(messageParts[1])
                            .append(error.getClass().getName())
                            .append(messageParts[0])
                            .append(error.getMessage())
                            .toString()
                );
            }
        }
    }

    private static void loadEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decrypt(
            "UMKxGM4wFABbR/BI+SYjYgbbX/vz0Kic2VhiZt6u2BwTz574xzu++g==",
            "IKlkN"
        );
    }

    static {
        loadEncodedStrings();
        String[] strings = new String[3];
        int index = 0;
        // Decryption must succeed, because a null result would throw here and abort class
        // initialization.
        String source = encodedStrings[0];
        int sourceLength = source.length();
        // The first entry's length is fixed at 2, and each later length is read from the source
        // itself.
        char separator = 2;

        // Starting at -1 lets the pre-increment step over each length char: the first entry spans
        // offsets 0 to 1, its following length char sits at 2, and the next entry starts at 3.
        int offset = -1;
        // Each entry is XOR-decoded; the char following an entry holds the next entry's length
        extractLoop:
        while (true) {
            ++offset;
            char[] bufferArray = source.substring(offset, offset + separator).toCharArray();
            int position = 0;

            do {
                int key;
                switch (position % 7) {
                    case 0:
                        key = 16;
                        break;
                    case 1:
                        key = 99;
                        break;
                    case 2:
                        key = 42;
                        break;
                    case 3:
                        key = 73;
                        break;
                    case 4:
                        key = 80;
                        break;
                    case 5:
                        key = 25;
                        break;
                    default:
                        key = 59;
                        break;
                }

                // Each char is XORed with 16 ^ key, where key is picked by position modulo 7, so
                // the mask pattern repeats every seven chars and restarts with each entry.
                bufferArray[position] = (char) (bufferArray[position] ^ (16 ^ key));
                ++position;
            } while (position < bufferArray.length);

            String buffer = new String(bufferArray).intern();
            // strings has room for exactly three entries, so the source must split into no more
            // than three.
            strings[index++] = buffer;
            offset += separator;
            // Ending exactly after an entry stops the loop before another length char is read.
            if (offset >= sourceLength) {
                break extractLoop;
            }

            separator = source.charAt(offset);
        }

        messageParts = strings;
    }
}
