/*
 * Provides a part-entity type for T.aP. The class initializer works out the name string that the
 * constructor passes to AbstractPartEntityType. That string comes from Blowfish-decrypting one
 * Base64 constant and then XOR-unmasking each character with a seven-step cycle from keyChar. The
 * two overrides build a w.s instance and an r.K that holds the supplied model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishKRenderFactory extends AbstractPartEntityType {

    private static final String entityName;

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.s();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowSize) {
        // Each call makes a fresh r.K from the manager returned by N.j().K(). It then stores the
        // caller's model in field i and shadowSize in e_2 before returning it.
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.K mobRenderer = new net.minecraft.client.r.K(renderManager);
        mobRenderer.i = entityModel;
        mobRenderer.e_2 = shadowSize;
        return mobRenderer;
    }

    public BlowfishKRenderFactory() {
        super(net.minecraft.T.aP.class, entityName, 0.7F);
    }

    /**
     * This field has no initializer, so static initialization leaves in place the array that
     * initEncodedStrings fills from the static block.
     */
    private static String[] encodedStrings;

    private static void initEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decryptBlowfish("7PwIAb6j8b8++Ja1ItKsGA==", "paGbc");
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The MD5 digest is 16 bytes, so the Blowfish key is 128 bits. Mode and padding are
            // whatever the provider defaults to for the bare "Blowfish" name.
            byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int keyChar(int index) {
        // index is never negative here, so index % 7 cycles through 0 to 6. For example, index 9
        // takes case 2 and returns 55, and the static block then masks with 20 ^ 55 = 35.
        switch (index % 7) {
            case 0:
                return 118;
            case 1:
                return 49;
            case 2:
                return 55;
            case 3:
                return 15;
            case 4:
                return 11;
            case 5:
                return 93;
            default:
                return 1;
        }
    }

    static {
        initEncodedStrings();
        // Unmask the decrypted name in place, one character at a time.
        char[] chars = encodedStrings[0].toCharArray();
        int index = 0;
        // A do-while runs its body once before testing, so an empty decrypted string would throw
        // on chars[0].
        do {
            chars[index] = (char) (chars[index] ^ (20 ^ keyChar(index)));
            index++;
        } while (index < chars.length);
        entityName = new String(chars).intern();
    }
}
