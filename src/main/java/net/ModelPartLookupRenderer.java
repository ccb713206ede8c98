/*
 * Gives its superclass class aT, keys[6] and 0.5F, and maps part names onto fields of a
 * net.minecraft.client.w.N model. The static block decrypts two packed strings with decryptString,
 * splits each into segments and unmasks them into keys in order, with the first string's segments
 * first. createLayer matches partName against keys to choose a field, and getFlags decides whether
 * the type check and the full name lookup run. createAnimation returns an a_ renderer holding the
 * model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.T.aT;
import net.minecraft.client.N;
import net.minecraft.client.r.a_;
import net.minecraft.client.r.g;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.StateException;

public class ModelPartLookupRenderer extends ProfileBase {
    private static final String[] keys;
    private static String[] encryptedStrings;

    static {
        initEncryptedStrings();
        // The constructor reads keys[6] and createLayer reads keys[0] to keys[5], so the two
        // packed strings must yield seven segments in total; an eighth would overflow this array.
        String[] decoded = new String[7];
        int count = 0;
        // Both packed strings hold segments, each preceded by its length; the first segment has four characters.
        for (int part = 0; part < 2; part++) {
            String packed = encryptedStrings[part];
            // The mask is combined with the per-position key, so for the second string at index 0
            // the character is XORed with 119 ^ 52 = 67.
            int mask = part == 0 ? 54 : 119;
            int length = packed.length();
            int segmentLength = 4;
            // Starting at -1 makes the first increment land on 0. Later increments skip the length
            // character: a four-character segment at 0 to 3 leaves position at 4, charAt(4) gives
            // the next length L, and the next pass reads substring(5, 5 + L).
            int position = -1;
            while (true) {
                position++;
                char[] chars = packed.substring(position, position + segmentLength).toCharArray();
                int index = 0;
                do {
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 52;
                            break;
                        case 1:
                            key = 17;
                            break;
                        case 2:
                            key = 127;
                            break;
                        case 3:
                            key = 86;
                            break;
                        case 4:
                            key = 87;
                            break;
                        case 5:
                            key = 122;
                            break;
                        default:
                            key = 15;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (mask ^ key));
                    index++;
                } while (index < chars.length);
                decoded[count++] = new String(chars).intern();
                position += segmentLength;
                // Reaching the end of the string exactly after a segment ends this string's loop;
                // the outer loop then moves to the next packed string.
                if (position >= length) {
                    break;
                }
                // The length is the character's numeric code, not a digit.
                segmentLength = packed.charAt(position);
            }
        }
        keys = decoded;
    }

    public ModelPartLookupRenderer() {
        super(aT.class, keys[6], 0.5F);
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[2];
        encryptedStrings[0] = decryptString("", "");
        encryptedStrings[1] = decryptString("", "iNdiy");
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest to form a Blowfish key, then decrypts the
     * Base64-decoded text. Any exception is printed and null is returned, which then raises a
     * NullPointerException at packed.length() in the static block.
     */
    private static String decryptString(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec spec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public j createModel() {
        return new net.minecraft.client.w.N();
    }

    @Override
    public f createLayer(j model, String partName) {
        // Whether getFlags returns null chooses between the checked full lookup and the shortened
        // path below.
        int[] flags = getFlags();

        // The type check is skipped when flags are present.
        try {
            // When flags are non-null the cast below runs unchecked and throws ClassCastException
            // for a model of another type.
            if (flags == null && !(model instanceof net.minecraft.client.w.N)) {
                return null;
            }
        } catch (StateException stateException) {
            throw rethrow(stateException);
        }

        net.minecraft.client.w.N modelPartLookupModel = (net.minecraft.client.w.N) model;

        try {
            // With flags null the names are tested in order keys[0], keys[5], keys[4], keys[1],
            // keys[2], keys[3], mapping to fields j_2, i, m, l, n and k; the first match wins, and
            // no match returns null.
            boolean matches = partName.equals(keys[0]);
            if (flags == null) {
                if (matches) {
                    return modelPartLookupModel.j_2;
                }
                matches = partName.equals(keys[5]);
                if (matches) {
                    return modelPartLookupModel.i;
                }
                matches = partName.equals(keys[4]);
                if (matches) {
                    return modelPartLookupModel.m;
                }
                matches = partName.equals(keys[1]);
                if (matches) {
                    return modelPartLookupModel.l;
                }
                matches = partName.equals(keys[2]);
                if (matches) {
                    return modelPartLookupModel.n;
                }
                matches = partName.equals(keys[3]);
            }
            // With flags non-null only keys[0] was tested, and a match returns field k instead of
            // j_2.
            return matches ? modelPartLookupModel.k : null;
        } catch (StateException stateException) {
            throw rethrow(stateException);
        }
    }

    @Override
    public EntityRenderState createAnimation(j model, float shadowSize) {
        // The renderer gets the model in field i and shadowSize in e_2 after construction.
        g renderManager = N.j().K();
        a_ renderer = new a_(renderManager);
        renderer.i = model;
        renderer.e_2 = shadowSize;
        return renderer;
    }

    /**
     * Returns its argument unchanged, so the caller's throw passes on the original exception.
     */
    private static StateException rethrow(StateException stateException) {
        return stateException;
    }
}
