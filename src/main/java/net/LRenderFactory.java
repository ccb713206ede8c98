/*
 * Provides a part-entity type for T.af whose name is decoded in two XOR passes during class
 * initialization. decryptXor reverses a repeating-key XOR over Base64 text. The static block then
 * unmasks each character again with 71 ^ keyChar(index). The overrides return a w.s and an r.L
 * that carries the given model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class LRenderFactory extends AbstractPartEntityType {
    private static final String entityName;

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.s();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowSize) {
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.L mobRenderer = new net.minecraft.client.r.L(renderManager);
        mobRenderer.i = entityModel;
        mobRenderer.e_2 = shadowSize;
        return mobRenderer;
    }

    private static String decryptXor(String encodedStr, String key) {
        // The decoded bytes are read back as UTF-8 text before the XOR. Nothing here is caught, so
        // malformed Base64 throws straight out of class initialization.
        byte[] decoded = Base64.getDecoder().decode(encodedStr.getBytes(StandardCharsets.UTF_8));
        String encrypted = new String(decoded, StandardCharsets.UTF_8);

        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyLength = keyChars.length;
        int keyIndex = 0;

        for (char c : encrypted.toCharArray()) {
            // keyIndex % keyLength cycles the key. With the five-character key, keyIndex 5 reuses
            // keyChars[0]. An empty key would divide by zero on the first character.
            decrypted.append((char) (c ^ keyChars[keyIndex % keyLength]));
            keyIndex++;
        }
        return decrypted.toString();
    }

    private static String[] encodedStrings;

    private static void initEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decryptXor("Dhd2IG8=", "wnlin");
    }

    public LRenderFactory() {
        super(net.minecraft.T.af.class, entityName, 0.7F);
    }

    private static int keyChar(int index) {
        switch (index % 7) {
            case 0:
                return 77;
            case 1:
                return 74;
            case 2:
                return 47;
            case 3:
                return 111;
            case 4:
                return 63;
            case 5:
                return 119;
            default:
                return 94;
        }
    }

    static {
        initEncodedStrings();
        // Unmask the decrypted name in place, one character at a time.
        char[] chars = encodedStrings[0].toCharArray();
        int index = 0;
        do {
            // For the first character, the mask is 71 ^ keyChar(0) = 71 ^ 77 = 10.
            chars[index] = (char) (chars[index] ^ (71 ^ keyChar(index)));
            index++;
        } while (index < chars.length);
        entityName = new String(chars).intern();
    }
}
