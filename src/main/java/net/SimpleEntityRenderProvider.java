/*
 * Supplies the rendering setup for one entity type. createModel returns a new model, and
 * createAnimation wraps a supplied model and size in a new renderer built from the object returned
 * by N.j().K(). The name passed to the superclass constructor is computed once in the static
 * initializer: decryptDes turns a stored string into text, and the initializer then XOR-decodes
 * each character. The constructor reads entityName, and class initialization makes sure the static
 * block has run before any instance is built.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SimpleEntityRenderProvider extends AbstractPartEntityType {

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j livingEntityModel, float size) {
        final net.minecraft.client.r.g dispatcher = net.minecraft.client.N.j().K();

        final net.minecraft.client.r.Q renderer = new net.minecraft.client.r.Q(dispatcher);
        // The renderer is returned with no check on the model, so a null or unsuitable model is
        // passed through as it is.
        renderer.i = livingEntityModel;
        renderer.e_2 = size;

        return renderer;
    }

    private static String decodedStrings[];

    private static void initStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptDes("", "");
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.v();
    }

    /**
     * Set only by the static initializer. Each instance passes it to the superclass along with the
     * entity class and the size 0.5.
     */
    private static final String entityName;

    public SimpleEntityRenderProvider() {
        super(net.minecraft.T.a4.class, entityName, 0.5f);
    }

    static {
        initStrings();
        // Each character is XORed with a constant picked by its position modulo 7, then with o.
        // For example, position 8 takes case 1, so it becomes c ^ 9 ^ 113.
        char[] census = decodedStrings[0].toCharArray();
        int limit = census.length;
        int o = 113;

        // the first character is decoded before the length is checked
        for (int h = 0; h == 0 || h < limit; h++) {
            int letter = census[h];
            switch (h % 7) {
                case 0:
                    letter ^= 110;
                    break;
                case 1:
                    letter ^= 9;
                    break;
                case 2:
                    letter ^= 55;
                    break;
                case 3:
                    letter ^= 107;
                    break;
                case 4:
                    letter ^= 43;
                    break;
                case 5:
                    letter ^= 45;
                    break;
                default:
                    letter ^= 41;
                    break;
            }
            census[h] = (char) (letter ^ o);
        }
        final String deciphered = new String(census).intern();
        entityName = deciphered;
    }

    /**
     * Hashes the key, keeps the first 8 bytes of the digest as a DES key, Base64-decodes the
     * ciphertext, decrypts it and reads the result as UTF-8. Any exception is printed and null is
     * returned.
     */
    private static String decryptDes(String cipher, String key) {
        try {
            // 키를 DES 규격에 맞게 8바이트로 만듦
            SecretKeySpec dkey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");

            Cipher descipher = Cipher.getInstance("DES");
            descipher.init(Cipher.DECRYPT_MODE, dkey);

            byte[] raw = descipher.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8)));
            return new String(raw, StandardCharsets.UTF_8);
        } catch (Exception e) {// Catch exception if any
            e.printStackTrace();
        }
        return null;
    }
}
