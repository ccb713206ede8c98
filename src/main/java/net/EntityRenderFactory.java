/*
 * Registers a profile for entity class aO that builds an aW model, wraps a model and scale in an
 * au render state, and maps part names to the model's renderers. A static initializer first fills
 * cipherTexts by DES decryption in loadStrings, then unpacks them into entityNames, which the
 * constructor and createLayer both read. If that initialization fails, the class cannot be loaded
 * at all.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;

public class EntityRenderFactory extends ProfileBase {

    /**
     * Filled by loadStrings and read only by the static initializer; the two entries are unpacked
     * with different starting segment lengths and XOR keys.
     */
    private static String[] cipherTexts;

    /**
     * Five names shared by the constructor, which uses index 3, and createLayer, which uses
     * indexes 0, 1, 2 and 4.
     */
    private static final String[] entityNames;

    static {
        loadStrings();
        String[] decoded = new String[5];
        int count = 0;
        // Each packed string holds XOR-masked segments; every segment after the first is preceded by its length.
        for (int part = 0; part < 2; part++) {
            String packed = cipherTexts[part];
            int packedLength = packed.length();
            int segmentLength = part == 0 ? 4 : 5;
            int key = part == 0 ? 37 : 77;
            // pos starts at -1 so the first pos++ lands on 0. After a segment, pos points at its
            // length char, and the next pos++ skips it. Example: with length 4, chars 0 to 3 are
            // read, pos becomes 4, charAt(4) sets the next length, and reading resumes at 5.
            int pos = -1;
            do {
                pos++;
                char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 3;
                            break;
                        case 1:
                            mask = 89;
                            break;
                        case 2:
                            mask = 53;
                            break;
                        case 3:
                            mask = 83;
                            break;
                        case 4:
                            mask = 79;
                            break;
                        case 5:
                            mask = 105;
                            break;
                        default:
                            mask = 4;
                            break;
                    }
                    // Each char is XORed with key ^ mask, where mask cycles through seven values
                    // by index mod 7; index restarts at 0 for every segment, so the cycle does
                    // too.
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                // decoded has five slots, so the two packed strings together must yield exactly
                // five segments or this store goes out of bounds.
                decoded[count++] = new String(chars).intern();
                pos += segmentLength;
                if (pos < packedLength) {
                    segmentLength = packed.charAt(pos);
                }
            } while (pos < packedLength);
        }
        entityNames = decoded;
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
        // getFlags comes from ProfileBase; any non-null result switches to the single-name mapping
        // below.
        int[] flags = getFlags();
        if (flags != null) {
            // With flags set, only the first part name is resolved, to the fourth renderer.
            net.minecraft.client.w.aW rm = (net.minecraft.client.w.aW)model;
            if (!name.equals(entityNames[0])) {
                return null;
            }

            return (net.minecraft.client.w.f)FieldAccess.getFieldValue(rm, FieldAccess.modelRenderers, 3);
        }

        // Without flags, name 0 maps to renderer 0, name 2 to 1, name 1 to 2 and name 4 to 3;
        // unknown names and non-aW models give null.
        if (model instanceof net.minecraft.client.w.aW) {
            net.minecraft.client.w.aW rm = (net.minecraft.client.w.aW)model;
            if (name.equals(entityNames[0])) {
                return (net.minecraft.client.w.f)FieldAccess.getFieldValue(rm, FieldAccess.modelRenderers, 0);
            } else if (name.equals(entityNames[2])) {
                return (net.minecraft.client.w.f)FieldAccess.getFieldValue(rm, FieldAccess.modelRenderers, 1);
            } else if (name.equals(entityNames[1])) {
                return (net.minecraft.client.w.f)FieldAccess.getFieldValue(rm, FieldAccess.modelRenderers, 2);
            } else {
                if (!name.equals(entityNames[4])) {
                    return null;
                }

                return (net.minecraft.client.w.f)FieldAccess.getFieldValue(rm, FieldAccess.modelRenderers, 3);
            }
        } else {
            return null;
        }
    }

    /**
     * Derives a DES key from the first 8 bytes of the MD5 digest of key's UTF-8 bytes, then
     * Base64-decodes and decrypts cipherText. Any exception is printed and null returned, which
     * makes the static initializer throw NullPointerException at packed.length().
     */
    private static String decrypt(String cipherText, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float scale) {
        // Each call builds a fresh au bound to the manager from K(), storing the model in i and
        // the scale in e_2 before returning it.
        net.minecraft.client.r.g manager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.au render = new net.minecraft.client.r.au(manager);
        render.i = model;
        render.e_2 = scale;
        return render;
    }

    public EntityRenderFactory() {
        // entityNames is already filled here, because static initialization completes before any
        // constructor runs.
        super(net.minecraft.T.aO.class, entityNames[3], 0.25F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        // Each call returns a new aW built with 16.
        return new net.minecraft.client.w.aW(16);
    }

    /**
     * Must run before the unpacking loop, which reads both cipherTexts entries.
     */
    private static void loadStrings() {
        cipherTexts = new String[2];
        cipherTexts[0] = decrypt("13CV8++5Y2JTkSJLvhQuHo+A7t5kqu4d", "aUzFA");
        cipherTexts[1] = decrypt("00y6cqiu0id2RX13i0V16w==", "FszwW");
    }
}
