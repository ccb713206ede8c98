/*
 * Provides a part-entity type for T.av with the third constructor argument 0.5F. Its name is built
 * during class initialization: a Base64 constant is Blowfish-decrypted, then each character is
 * XORed with 31 ^ keyChar(index), cycling every seven positions. The overrides supply a w.u
 * instance and an r.O holding the given model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ORenderFactory extends AbstractPartEntityType {
    private static final String entityName;

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.u();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowSize) {
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        // Each call constructs a separate r.O from the manager that N.j().K() returns. It then
        // sets field i to the model and e_2 to shadowSize.
        net.minecraft.client.r.O mobRenderer = new net.minecraft.client.r.O(renderManager);
        mobRenderer.i = entityModel;
        mobRenderer.e_2 = shadowSize;
        return mobRenderer;
    }

    private static String decryptBlowfish(String encryptedBase64, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The 16-byte MD5 digest becomes a 128-bit Blowfish key. Mode and padding are the
            // provider defaults for the bare algorithm name.
            byte[] keyHash = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyHash, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // A null result would make toCharArray in the static block throw, which fails class
            // initialization.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This field has no initializer, so the array assigned in initEncodedStrings survives static
     * initialization.
     */
    private static String[] encodedStrings;

    private static void initEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decryptBlowfish("HhCp6kSdpwA=", "hfcrv");
    }

    public ORenderFactory() {
        super(net.minecraft.T.av.class, entityName, 0.5F);
    }

    private static int keyChar(int index) {
        // Example: index 4 takes case 4 and returns 5, giving the static block's mask 31 ^ 5 = 26.
        switch (index % 7) {
            case 0:
                return 41;
            case 1:
                return 96;
            case 2:
                return 21;
            case 3:
                return 95;
            case 4:
                return 5;
            case 5:
                return 78;
            default:
                return 106;
        }
    }

    static {
        initEncodedStrings();
        // Unmask the decrypted name in place, one character at a time.
        char[] chars = encodedStrings[0].toCharArray();
        int index = 0;
        // Because this is a do-while, an empty decrypted string would throw on chars[0] before the
        // length test.
        do {
            chars[index] = (char) (chars[index] ^ (31 ^ keyChar(index)));
            index++;
        } while (index < chars.length);
        entityName = new String(chars).intern();
    }
}
