/*
 * Gives its superclass class ap, a texture path and 0.5F, and builds a new model and a Y renderer
 * whenever asked. In the static block initEncryptedStrings runs first, decrypting one string with
 * decryptString. Each of its characters is then XOR-unmasked to form the texture path.
 * createAnimation stores the caller's model and shadow size in the new renderer.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.T.ap;
import net.minecraft.client.N;
import net.minecraft.client.r.Y;
import net.minecraft.client.r.g;
import net.minecraft.client.w.M;
import net.minecraft.client.w.j;

public class TexturedEntityRenderer extends AbstractPartEntityType {
    /**
     * Assigned once in the static block and passed to the superclass by each constructor.
     */
    private static final String texturePath;
    private static String[] encryptedStrings;

    static {
        initEncryptedStrings();
        // Unmask every character with 79 and a key that repeats every seven positions.
        char[] chars = encryptedStrings[0].toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 29;
                    break;
                case 4:
                    key = 15;
                    break;
                case 5:
                    key = 5;
                    break;
                default:
                    key = 50;
                    break;
            }
            // At index 6 the key is 50, so the character is XORed with 79 ^ 50 = 125.
            chars[index] = (char) (chars[index] ^ (79 ^ key));
            index++;
        } while (index < chars.length);
        texturePath = new String(chars).intern();
    }

    public TexturedEntityRenderer() {
        super(ap.class, texturePath, 0.5F);
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[1];
        encryptedStrings[0] = decryptString("", "");
    }

    /**
     * Hashes the key's UTF-8 bytes into a Blowfish key and decrypts the Base64-decoded text. A
     * failure prints the trace and returns null, and the toCharArray call in the static block then
     * throws, which Java wraps in ExceptionInInitializerError.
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
        // Every call creates a separate instance built with 0.0F, 0.0F, 64 and 64.
        return new M(0.0F, 0.0F, 64, 64);
    }

    @Override
    public EntityRenderState createAnimation(j model, float shadowSize) {
        g renderManager = N.j().K();
        Y renderer = new Y(renderManager);
        // The model and shadowSize are written into fields i and e_2 right after construction,
        // replacing any values the constructor set.
        renderer.i = model;
        renderer.e_2 = shadowSize;
        return renderer;
    }
}
