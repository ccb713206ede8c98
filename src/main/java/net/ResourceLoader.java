/*
 * Binds an expression string to a named float setting. load resolves the setting through a
 * ResourceLookup and parses the expression, and applyProgress then writes the expression's current
 * value into the setting. load must succeed before applyProgress, since both fields applyProgress
 * uses stay null until then. Log prefixes come from a static table unpacked from a
 * Blowfish-decrypted string when the class initializes.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logger2;

public class ResourceLoader {

    /**
     * Three log prefixes: index 1 for a missing setting, 2 for a failed parse, and 0 between an
     * exception's class name and its message.
     */
    private static final String[] messages;

    private static String[] encodedStrings;
    private final String id;

    /**
     * Null until load parses id.
     */
    private Expression progress;

    private final String key;

    private FloatSetting handler;

    /**
     * Re-evaluates on every call, so the setting follows the expression's current value.
     */
    public void applyProgress() {
        this.handler.setValue(this.progress.evaluate());
    }

    public boolean load(ResourceLookup lookup) {
        String[] strings = ModuleEntry.getStrings();
        // The setting is looked up before the shared ModuleEntry array is checked, so handler is
        // assigned even when load then returns false.
        this.handler = lookup.lookupSource(this.key);
        if (strings != null) {
            return false;
        } else if (this.handler == null) {
            Logger2.log(messages[1] + this.key);
            return false;
        } else {
            try {
                this.progress = new ExpressionParser(lookup).parse(this.id);
                // A parser that returns null without throwing also counts as failure.
                return this.progress != null;
            } catch (ResourceException ex) {
                Logger2.log(messages[2] + this.id);
                Logger2.log(ex.getClass().getName() + messages[0] + ex.getMessage());
                return false;
            }
        }
    }

    private static String decrypt(String cipherText, String key) {
        try {
            // Uses the whole 16-byte MD5 digest of key as the Blowfish key; any exception is
            // printed and null is returned.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        loadStrings();
        String[] decoded = new String[3];
        int count = 0;
        // The packed string holds XOR-masked segments; every segment after the first is preceded by its length.
        String packed = encodedStrings[0];
        int packedLength = packed.length();
        // Segments start at length 2; pos begins at -1 so the first pos++ reads from index 0, and
        // each later length char is skipped the same way.
        int segmentLength = 2;
        int pos = -1;
        do {
            pos++;
            char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 76;
                        break;
                    case 1:
                        mask = 10;
                        break;
                    case 2:
                        mask = 56;
                        break;
                    case 3:
                        mask = 68;
                        break;
                    case 4:
                        mask = 98;
                        break;
                    case 5:
                        mask = 6;
                        break;
                    default:
                        mask = 93;
                        break;
                }
                // XORs each char with 26 ^ mask, where mask cycles through seven values by index
                // mod 7 and restarts for each segment.
                chars[index] = (char) (chars[index] ^ (26 ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            pos += segmentLength;
            if (pos < packedLength) {
                segmentLength = packed.charAt(pos);
            }
        } while (pos < packedLength);
        messages = decoded;
    }

    private static void loadStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decrypt("DJwh+FI90iLqcuG+EOudehhGiT5kh6y/S7pyjo3zz1YYOzew32gag/E88Ufp1aHKnXq0RnMWaQvOePFNY2NwGQ==", "tdIQX");
    }

    public ResourceLoader(String key, String id) {
        this.key = key;
        this.id = id;
    }
}
