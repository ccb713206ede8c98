/*
 * Registers a part-based entity type for net.minecraft.ag.N under a single name decoded at class
 * load. The static initializer calls initStrings to DES-decrypt one string, XORs each character
 * with 121 combined with a mask that repeats every seven indices, and interns the result as
 * rendererName for the constructor. createModel and createAnimation supply the V model and the T
 * renderer.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SimpleRendererFactory extends AbstractPartEntityType {
    private static String[] decodedStrings; // [0] = DES-decrypted name
    private static final String rendererName;

    static {
        // Must come first because the XOR loop below reads decodedStrings[0].
        initStrings(); // Ensure decoded strings are populated before assignment

        char[] chars = decodedStrings[0].toCharArray();
        int index = 0;
        do {
            int mask = index % 7 == 0 ? 99 : (index % 7 == 1 ? 108 : (index % 7 == 2 ? 96 : (index % 7 == 3 ? 36 : (index % 7 == 4 ? 45 : (index % 7 == 5 ? 30 : 14)))));
            chars[index] = (char) (chars[index] ^ (121 ^ mask));
            index++;
        } while (index < chars.length);

        rendererName = new String(chars).intern();
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.V();
    }

    public SimpleRendererFactory() {
        // Passes the entity class, the decoded name and 0.7F to AbstractPartEntityType.
        super(net.minecraft.ag.N.class, rendererName, 0.7F);
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float size) {
        // Creates a T from the value of N.j().K(), sets its field i to the model and e_2 to the
        // size, and returns it.
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.T renderer = new net.minecraft.client.r.T(renderManager);
        renderer.i = model;
        renderer.e_2 = size;
        return renderer;
    }

    private static String decryptDes2(String encoded, String secret) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to the 8 bytes a DES key takes; mode 2 is
            // decryption, and any failure prints its stack trace and returns null.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        decodedStrings = new String[1]; // Allocate space for the DES string
        decodedStrings[0] = decryptDes2("", ""); // Index 0: DES-encrypted name
    }
}
