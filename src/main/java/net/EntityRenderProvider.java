/*
 * Gives its superclass the class net.minecraft.T.al, the texture path string and 0.5F, and builds
 * a new model and renderer whenever asked. The static block must call initEncryptedStrings before
 * its loop reads element 0, because that call fills the array through decryptString.
 * createAnimation then ties whatever model and shadow size the caller passes to a fresh renderer.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.N;
import net.minecraft.client.r.g;
import net.minecraft.client.w.M;
import net.minecraft.client.w.j;

public class EntityRenderProvider extends AbstractPartEntityType {
    /**
     * Set once in the static block and handed to the superclass by every constructor call.
     */
    private static final String texturePath;
    private static String[] encryptedStrings;

    static {
        initEncryptedStrings();
        // Unmask every character with 91 and a key that repeats every seven positions.
        char[] chars = encryptedStrings[0].toCharArray();
        int index = 0;
        // The body runs before the test, so the array must hold at least one character when the
        // loop starts.
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 120;
                    break;
                case 4:
                    key = 7;
                    break;
                case 5:
                    key = 47;
                    break;
                default:
                    key = 96;
                    break;
            }
            // At index 9, 9 % 7 is 2, so the key is 14 and the character is XORed with 91 ^ 14 =
            // 85.
            chars[index] = (char) (chars[index] ^ (91 ^ key));
            index++;
        } while (index < chars.length);
        // Interning lets equal texture paths share one String instance across classes.
        texturePath = new String(chars).intern();
    }

    public EntityRenderProvider() {
        super(net.minecraft.T.al.class, texturePath, 0.5F);
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[1];
        encryptedStrings[0] = decryptString("", "");
    }

    /**
     * Base64-decodes the text as UTF-8, then XORs each character with the key character at
     * keyIndex modulo the key length, so a three-character key reuses keyChars[0] at positions 0,
     * 3 and 6.
     */
    private static String decryptString(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : encrypted.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return result.toString();
    }

    @Override
    public j createModel() {
        // Each call returns a new instance built with 0.0F, 0.0F, 64 and 64, so no model is shared
        // between renderers.
        return new M(0.0F, 0.0F, 64, 64);
    }

    @Override
    public EntityRenderState createAnimation(j model, float shadowSize) {
        g renderManager = N.j().K();
        net.minecraft.client.r.al renderer = new net.minecraft.client.r.al(renderManager);
        // The model and shadowSize are written into fields i and e_2 directly after construction,
        // so they replace whatever the constructor set there.
        renderer.i = model;
        renderer.e_2 = shadowSize;
        return renderer;
    }
}
