/*
 * Provides a part-entity type for T.aX. The class initializer computes the name passed to
 * AbstractPartEntityType. It Blowfish-decrypts a Base64 constant and XOR-unmasks each resulting
 * character with 7 ^ keyChar(index). initEncodedStrings has to run before that loop. The overrides
 * create a w.s and an r.M carrying the supplied model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MRenderFactory extends AbstractPartEntityType {
    private static final String entityName;

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.s();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowSize) {
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        // A new r.M is built per call from the N.j().K() manager. The model goes into field i and
        // shadowSize into e_2.
        net.minecraft.client.r.M mobRenderer = new net.minecraft.client.r.M(renderManager);
        mobRenderer.i = entityModel;
        mobRenderer.e_2 = shadowSize;
        return mobRenderer;
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Hashing the key string with MD5 yields a 16-byte, 128-bit Blowfish key.
            byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Returning null here makes the static block's toCharArray throw, so class
            // initialization fails.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This field has no initializer, so static initialization leaves the array set by
     * initEncodedStrings untouched.
     */
    private static String[] encodedStrings;

    private static void initEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decryptBlowfish("YCTZau9um7Fyd+RxDQd9nA==", "gjuZi");
    }

    public MRenderFactory() {
        super(net.minecraft.T.aX.class, entityName, 0.7F);
    }

    private static int keyChar(int index) {
        // Cases 1, 2 and 5 all return 70, so those positions share the mask 7 ^ 70 = 65. Index 7
        // wraps to case 0, which gives 39 and mask 7 ^ 39 = 32.
        switch (index % 7) {
            case 0:
                return 39;
            case 1:
                return 70;
            case 2:
                return 70;
            case 3:
                return 50;
            case 4:
                return 25;
            case 5:
                return 70;
            default:
                return 88;
        }
    }

    static {
        initEncodedStrings();
        // Unmask the decrypted name in place, one character at a time.
        char[] chars = encodedStrings[0].toCharArray();
        int index = 0;
        // The body runs before the length test, so an empty decrypted string would throw on
        // chars[0].
        do {
            chars[index] = (char) (chars[index] ^ (7 ^ keyChar(index)));
            index++;
        } while (index < chars.length);
        entityName = new String(chars).intern();
    }
}
