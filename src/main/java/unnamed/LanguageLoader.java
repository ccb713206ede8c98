/*
 * Loads language key/value pairs from resource packs into a locale map, and looks keys up through
 * net.minecraft.client.D.p.a. The static initializer first decodes two string pools into the keys
 * array. That array supplies the regex and replacement used on values, the parts of the language
 * file paths, and the keys read by the small accessor methods. loadLanguages builds the file
 * paths, and loadLanguageFiles tries each path in the default pack and then in each pack from
 * Logger2.getResourcePacks. parseLanguageFile stores every accepted line in the same map, so a
 * later file overwrites earlier values under the same key.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageLoader {

    private static String[] decodedStrings;
    private static final Splitter keySplitter;
    private static final String[] keys;
    private static final Pattern replacePattern;

    public static String translate(String key) {
        return net.minecraft.client.D.p.a(key, new Object[0]);
    }

    /**
     * For each path it asks manager.a whether the location exists and, if so, parses the stream
     * from manager.b. An IOException is printed and skips the remaining paths for this manager
     * only.
     */
    private static void loadLanguageFiles(
            net.minecraft.client.D.g manager,
            String[] langKeys, Map languages) {
        int flag = FieldHandle.checkState();

        try {
            for (String langKey : langKeys) {
                net.minecraft.ar.p location = new net.minecraft.ar.p(langKey);
                if (flag == 0) {
                    return;
                }

                if (manager.a(location)) {
                    InputStream is = manager.b(location);
                    if (is != null) {
                        parseLanguageFile(is, languages);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An unmatched lookup can come back as the key itself. When verifyState returns zero, both
     * that echo and a null result fall back to defaultValue.
     */
    public static String translateOrDefault(String key, String defaultValue) {
        int flag = FieldHandle.verifyState();
        String translated = net.minecraft.client.D.p.a(key, new Object[0]);

        if (flag == 0) {
            if (translated == null) {
                return defaultValue;
            }

            if (translated.equals(key)) {
                return defaultValue;
            }
        }
        return translated;
    }

    /**
     * Reads the whole stream as UTF-8 lines. With a zero flag, blank lines, lines starting with
     * '#' and lines that do not split into exactly two parts are all skipped.
     */
    public static void parseLanguageFile(InputStream inputStream, Map languages) throws IOException {
        int flag = FieldHandle.verifyState();
        Iterator linesIterator = IOUtils.readLines(inputStream, Charsets.UTF_8).iterator();

        while (linesIterator.hasNext()) {
            String line = (String) linesIterator.next();
            boolean isComment = false;
            if (flag == 0) {
                if (line.isEmpty()) {
                    continue;
                }

                isComment = line.charAt(0) == '#';
            }

            if (!isComment) {
                // keySplitter stops after the first '=', so "a=b=c" gives key "a" and value "b=c",
                // while "a" alone gives one part and is dropped.
                String[] parts = Iterables.toArray(keySplitter.split(line), String.class);
                if (flag == 0 && parts == null) {
                    continue;
                }

                if (flag == 0 && parts.length != 2) {
                    continue;
                }

                String originalKey = parts[0];
                // Every match of keys[0] in the value is replaced with keys[1] before the value is
                // stored.
                String value = replacePattern.matcher(parts[1]).replaceAll(keys[1]);
                languages.put(originalKey, value);
            }

            // A nonzero flag ends parsing after the first line.
            if (flag != 0) {
                break;
            }
        }
    }

    public static String localizeKey6() {
        return net.minecraft.client.D.p.a(keys[6], new Object[0]);
    }

    /**
     * Hashes the key, keeps the first 8 digest bytes as the DES key, and decrypts the
     * Base64-decoded text. Any failure is printed and returns null.
     */
    private static String decryptDes(String data, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decoded = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the path keys[8] + language + keys[4] for the base language keys[9]. If the
     * configured language differs, it adds the same path for that language after the base one, so
     * its entries override the base entries.
     */
    public static void loadLanguages() {
        Map locales = net.minecraft.client.D.p.a();
        int flag = FieldHandle.verifyState();
        List<String> langFiles = new ArrayList<>();
        String prefix = keys[8];
        String lang = keys[9];
        String suffix = keys[4];
        if (flag == 0) {
            langFiles.add(prefix + lang + suffix);
            if (!Logger2.getSettings().language.equals(lang)) {
                langFiles.add(prefix + Logger2.getSettings().language + suffix);
            }
        }

        String[] langKeys = langFiles.toArray(new String[langFiles.size()]);
        // The default pack is read first, then each resource pack in array order, so later packs
        // take precedence.
        loadLanguageFiles(Logger2.getDefaultResourcePack(), langKeys, locales);
        net.minecraft.client.D.g[] packs = Logger2.getResourcePacks();

        for (net.minecraft.client.D.g pack : packs) {
            loadLanguageFiles(pack, langKeys, locales);
            // A nonzero flag stops after the first resource pack.
            if (flag != 0) {
                break;
            }
        }
    }

    private static Exception passThrough(Exception ex) {
        return ex;
    }

    public static String localizeKey2() {
        return net.minecraft.client.D.p.a(keys[2], new Object[0]);
    }

    /**
     * Base64-decodes the input, reads it as UTF-8 and XORs each char with the key chars in turn,
     * cycling the key. For example, with a 3-char key the fourth char uses keyChars[0] again.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;

        for(char b : encoded.toCharArray()) {
            decoded.append((char)(b ^ keyChars[index % keyChars.length]));
            ++index;
        }

        return decoded.toString();
    }

    /**
     * The static initializer reads decodedStrings, so this must run before any key is built.
     */
    private static void initStrings() {
        String[] encrypted = new String[] {
                "",
                ""
        };
        decodedStrings = new String[2];
        decodedStrings[0] = decryptDes(encrypted[0], "");
        decodedStrings[1] = decodeXor(encrypted[1], "");
    }

    public static String onText() {
        return net.minecraft.client.D.p.a(keys[3], new Object[0]);
    }

    public static String offText() {
        return net.minecraft.client.D.p.a(keys[5], new Object[0]);
    }

 	public static String localizeKey7() {
        return net.minecraft.client.D.p.a(keys[7], new Object[0]);
    }

    static {
        initStrings();
        // Chunks from both pools fill these ten slots in order, and keys[0] through keys[9] are
        // read elsewhere.
        String[] strings = new String[10];
        int index = 0;

        // Each pool is a run of chunks, every chunk after the first preceded by a char holding its length
        String decryptedString = decodedStrings[0];
        int count = decryptedString.length();
        // The first chunk of the first pool is 20 chars long. Each later length is read from the
        // char just before its chunk.
        int offset = 20;
        // pos starts at -1 because the loop increments it before each substring, and that same
        // step moves past each length char. The first chunk covers 0–19, the length is read at 20,
        // and the next chunk starts at 21.
        int pos = -1;
        int mask = 81;
        boolean secondPool = false;

        while (true) {
            pos++;
            String chunk = decryptedString.substring(pos, pos + offset);
            char[] buffer = chunk.toCharArray();
            int i = 0;

            do {
                int key;
                // Each char is XORed with mask ^ one of seven fixed chars chosen by index % 7, so
                // index 7 uses the same char as index 0.
                switch (i % 7) {
                    case 0:
                        key = 'a';
                        break;
                    case 1:
                        key = ' ';
                        break;
                    case 2:
                        key = '\r';
                        break;
                    case 3:
                        key = 'H';
                        break;
                    case 4:
                        key = 'N';
                        break;
                    case 5:
                        key = 'C';
                        break;
                    default:
                        key = 'n';
                }
                buffer[i] = (char)(buffer[i] ^ (mask ^ key));
                ++i;
            } while (i < buffer.length);

            // Interning means equal decoded keys share one String instance.
            String processed = new String(buffer).intern();
            strings[index++] = processed;
            // Moves past the chunk. If text remains, the char at the new position gives the next
            // chunk's length.
            if ((pos += offset) < count) {
                offset = (int)decryptedString.charAt(pos);
                continue;
            }

            if (secondPool) {
                break;
            }

            // Continue with the second pool, which uses a different mask
            decryptedString = decodedStrings[1];
            count = decryptedString.length();
            // The second pool starts with a 14-char chunk and uses mask 20 in place of 81.
            offset = 14;
            pos = -1;
            mask = 20;
            secondPool = true;
        }

        keys = strings;
        keySplitter = Splitter.on('=').limit(2);
        // keys[0] becomes the regex that parseLanguageFile replaces with keys[1] in every value.
        replacePattern = Pattern.compile(keys[0]);
    }
}
