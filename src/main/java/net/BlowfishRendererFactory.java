/*
 * Defines an entity-type entry whose constructor passes a fixed class token, a name decoded at
 * class load and 0.7F to AbstractPartEntityType. During class initialization, initStrings decrypts
 * one Base64 ciphertext with Blowfish. The static block then unmasks that text one character at a
 * time into resourceName, so the name is set before any constructor can run. createModel supplies
 * a fresh model, and createAnimation builds a renderer bound to a given model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishRendererFactory extends AbstractPartEntityType {
    /**
     * Assigned exactly once, at the end of the static block. The constructor reads it, and a
     * constructor cannot run until class initialization has finished.
     */
    private static final String resourceName;
    /**
     * Holds the decrypted texts; index 0 is the masked form of resourceName.
     */
    private static String[] strings;

    /**
     * Hashes the key with MessageDigest and uses the whole digest as a Blowfish key. It then
     * Base64-decodes the input, decrypts it with the provider's default mode and padding for
     * "Blowfish", and reads the result as UTF-8.
     */
    private static String decryptBlowfish4(String encodedString, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            byte[] digestOfPassword = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestOfPassword, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BlowfishRendererFactory() {
        super(net.minecraft.ag.P.class, resourceName, 0.7F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        // Returns a new model on every call; nothing is cached.
        return new net.minecraft.client.w.X();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // Each call builds a new renderer around the object fetched here. It copies the given
        // model and shadow size onto the renderer's fields and returns the renderer as the render
        // state.
        final net.minecraft.client.r.g renderBatch = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aa esiRenderer = new net.minecraft.client.r.aa(renderBatch);
        esiRenderer.i = model;
        esiRenderer.e_2 = shadowSize;
        return esiRenderer;
    }

    static {
        // Must run first, because the unmasking loop reads strings[0].
        initStrings();
        // The resource name is masked with a rolling XOR
        char[] chars = strings[0].toCharArray();
        int index = 0;
        // The do-while reads chars[0] before it tests the length, so the decoded text must hold at
        // least one character.
        do {
            int salt;
            switch (index % 7) {
                case 0:
                    salt = 26;
                    break;
                case 1:
                    salt = 59;
                    break;
                case 2:
                    salt = 67;
                    break;
                case 3:
                    salt = 2;
                    break;
                case 4:
                    salt = 38;
                    break;
                case 5:
                    salt = 57;
                    break;
                default:
                    salt = 59;
                    break;
            }
            // Each character is XORed with 15 ^ salt, where salt repeats with period 7. For
            // example, index 8 gives 8 % 7 = 1, so salt is 59 and 15 ^ 59 = 52. XOR undoes itself,
            // so the same step masks and unmasks.
            chars[index] = (char) (chars[index] ^ (15 ^ salt));
            index++;
        } while (index < chars.length);
        // Interned, so this name and any equal interned string share one instance.
        resourceName = new String(chars).intern();
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptBlowfish4("", "");
    }
}
