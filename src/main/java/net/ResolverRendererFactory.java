/*
 * Supplies the model, the renderer and named sub-parts for one entity type, passing a class token,
 * keys[4] and 0.5F to ProfileBase. At class load, one ciphertext is DES-decrypted and another is
 * decoded with a repeating-key XOR. The static block cuts both results into length-prefixed
 * segments and unmasks each one into keys. createLayer then maps a requested name to one of five
 * fields of its model by comparing the name with those keys. Class initialization finishes filling
 * keys before any instance exists.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ResolverRendererFactory extends ProfileBase {
    /**
     * Six decoded names in segment order. Indexes 0, 1, 2, 3 and 5 select sub-parts in
     * createLayer, and index 4 is the constructor's name.
     */
    private static final String[] keys;
    private static String[] strings;

    /**
     * Base64-decodes the input, reads it as UTF-8, then XORs each character with the key character
     * at the same position modulo the key length. With key "ab", positions 0, 1 and 2 use 'a', 'b'
     * and 'a'. Unlike the DES helper, it lets exceptions propagate.
     */
    private static String decryptXor(String encodedString, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
        encodedString = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char ch : encodedString.toCharArray()) {
            // i % keyChars.length divides by the key length, so a non-empty text needs a non-empty
            // key.
            decrypted.append((char) (ch ^ keyChars[i % keyChars.length]));
            i++;
        }
        return decrypted.toString();
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
        int[] flags = ProfileBase.getFlags();
        // Sub-parts can only be looked up on this one model type; any other model, including null,
        // yields null.
        if (!(model instanceof net.minecraft.client.w.ay)) {
            return null;
        }

        net.minecraft.client.w.ay hudLayer = (net.minecraft.client.w.ay) model;

        // Names are tested in the order keys 2, 1, 5, 0, 3, and the first match wins. A null name
        // throws here, and an unmatched name falls through to null.
        if (name.equals(keys[2])) {
            return hudLayer.m;
        } else if (name.equals(keys[1])) {
            return hudLayer.l;
        } else if (name.equals(keys[5])) {
            return hudLayer.i;
        } else if (name.equals(keys[0])) {
            return hudLayer.k;
        } else if (name.equals(keys[3])) {
            return hudLayer.j;
        }
        return null;
    }

    public ResolverRendererFactory() {
        super(net.minecraft.T.au.class, keys[4], 0.5F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.ay();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // A new renderer per call, carrying the given model and shadow size in its fields.
        final net.minecraft.client.r.g renderBatch = net.minecraft.client.N.j().K();
        net.minecraft.client.r.ae esiRenderer = new net.minecraft.client.r.ae(renderBatch);
        esiRenderer.i = model;
        esiRenderer.e_2 = shadowSize;
        return esiRenderer;
    }

    static {
        initStrings();
        // Both sources hold length-prefixed segments, each masked with a rolling XOR
        String source = strings[0];
        // Sized for exactly six segments; a seventh would overflow the array.
        String[] parts = new String[6];
        int partsIndex = 0;
        // The first segment of each source has a fixed length: 9 here and 10 for the second
        // source. Every later segment's length is read from the character that precedes it.
        int segmentLength = 9;
        int mask = 7;
        boolean secondSource = false;
        int i = 0;
        while (true) {
            // Takes the current segment and unmasks it with mask ^ salt. For example, at index 0
            // the mask is 7 ^ 124 = 123 in the first source and 37 ^ 124 = 89 in the second.
            char[] chars = source.substring(i, i + segmentLength).toCharArray();
            int index = 0;
            do {
                int salt;
                switch (index % 7) {
                    case 0:
                        salt = 124;
                        break;
                    case 1:
                        salt = 41;
                        break;
                    case 2:
                        salt = 103;
                        break;
                    case 3:
                        salt = 112;
                        break;
                    case 4:
                        salt = 47;
                        break;
                    case 5:
                        salt = 71;
                        break;
                    default:
                        salt = 58;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (mask ^ salt));
                index++;
            } while (index < chars.length);
            parts[partsIndex++] = new String(chars).intern();

            i += segmentLength;
            if (i < source.length()) {
                // The character's code is the next segment's length. For example, a code of 5 at
                // position 9 makes the next segment span positions 10 to 14, and i then moves to
                // 15.
                segmentLength = source.charAt(i);
                i++;
            } else if (!secondSource) {
                secondSource = true;
                source = strings[1];
                segmentLength = 10;
                mask = 37;
                i = 0;
            } else {
                break;
            }
        }
        keys = parts;
    }

    /**
     * Both slots must be filled before the static block reads them. strings[0] comes from DES and
     * strings[1] from the XOR decoder.
     */
    private static void initStrings() {
        strings = new String[2];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
    }

    /**
     * Uses the first 8 bytes of the key's digest as a DES key and decrypts the Base64-decoded
     * input. It prints any failure and returns null.
     */
    private static String decryptDes(String encodedString, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            byte[] digestOfPassword = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] desKey = Arrays.copyOf(digestOfPassword, 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
