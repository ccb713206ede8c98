/*
 * Adapts the class net.minecraft.ag.G to IndexedEntityModel. It inherits model creation and layer
 * lookup and replaces only the renderer built in createAnimation. The name passed to the
 * superclass constructor is fixed once in the static initializer, which Blowfish-decrypts a string
 * into decodedStrings2 and then unmasks each character in place.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.r.G;
import net.minecraft.client.r.g;
import net.minecraft.client.w.j;

public class BlowfishEntityModel extends IndexedEntityModel
{
    /**
     * Set only by the static initializer below, which runs after IndexedEntityModel's static
     * initializer because a superclass is initialized first.
     */
    private static final String modelName;
    private static String[] decodedStrings2;
    public BlowfishEntityModel()
    {
        super(net.minecraft.ag.G.class, modelName, 0.75f);
    }

    private static void decodeStrings2() {
        decodedStrings2 = new String[1];
        String encoded = "";
        String key = "";

        String decrypted = decryptBlowfish(encoded, key);
        decodedStrings2[0] = decrypted;
    }

    /**
     * Hashes the key string with a MessageDigest and uses the digest bytes as the Blowfish key,
     * with the provider's default mode and padding. A failure such as an unknown algorithm, bad
     * Base64 or bad padding is printed and returns null instead of throwing.
     */
    private static String decryptBlowfish(String encoded, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    
    @Override
    public EntityRenderState createAnimation(j model, float renderSize)
    {
        // Same steps as IndexedEntityModel.createAnimation, except that it builds a G instead of
        // an aB and copies the model and size into its i and e_2 fields.
        g registry = net.minecraft.client.N.j().K();
        G renderer = new G(registry);
        renderer.i = model;
        renderer.e_2 = renderSize;
        return renderer;
    }

    static {
    	decodeStrings2();
        String s = decodedStrings2[0];
        char[] s_char = s.toCharArray();

        int counter = 0;
        int start_symbol = 'y';

        // Unmasks the name with a seven-value key
        do {
            int mask;
            switch (counter % 7) {
                case 0:
                    mask = 'w';
                    break;
                case 1:
                    mask = 'i';
                    break;
                case 2:
                    mask = '\\';
                    break;
                case 3:
                    mask = 'y';
                    break;
                case 4:
                    mask = ':';
                    break;
                case 5:
                    mask = '~';
                    break;
                default:
                    mask = '\r';
                    break;
            }
            // The applied mask is start_symbol XOR the cycle value. At counter % 7 == 3 it is 'y'
            // ^ 'y' = 0, so the character is unchanged; at counter % 7 == 0 it is 'y' ^ 'w' = 14.
            // The do-while writes index 0 before testing, so the decrypted text must be non-empty.
            s_char[counter] = (char) (s_char[counter] ^ (start_symbol ^ mask));
            counter++;
        } while (counter < s_char.length);

        modelName = new String(s_char).intern();
    }
}
