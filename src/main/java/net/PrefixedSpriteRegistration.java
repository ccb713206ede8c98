/*
 * Registers a part lookup for a model whose parts sit in two numbered arrays. The static block
 * first calls initLookupKeys, which Blowfish-decrypts a blob into cipherTexts[0]. It then unpacks
 * three lookup strings from that blob. lookupKeys[2] names the profile in the constructor, and
 * lookupKeys[0] and [1] are the two part-name prefixes used by createLayer. createModel supplies
 * the aT model that createLayer checks for, and createAnimation wraps a model in a renderer from
 * the client context.
 */
package net;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class PrefixedSpriteRegistration
        extends ProfileBase {
    private static final String[] lookupKeys;
    private static String[] cipherTexts;

    static {
        // Must run before the loop, which reads cipherTexts[0].
        initLookupKeys();
        // Unpacks the length-prefixed, xor-masked keys held in cipherTexts[0].
        String[] tmp = new String[3];
        int idx = 0;
        String txt = cipherTexts[0];
        int n = ((String) txt).length();
        // Length of the first chunk; each later chunk length comes from the character right before
        // that chunk.
        int step = 4;
        int i = -1;
        decode:
        while (true) {
            i++;
            char[] chars = ((String) txt)
                    .substring(i, i + step).toCharArray();
            int len = chars.length;
            int j = 0;
            while (true) {
                if (len <= j) {
                    String resolved = new String(chars)
                            .intern();
                    tmp[idx++] = resolved;
                    // Worked example: with step 4 the first chunk is chars 0 to 3 and i becomes 4.
                    // Char 4 sets the next length, and i++ at the loop top starts that chunk at 5.
                    if ((i += step) >= n) {
                        break decode;
                    }
                    step = txt.charAt(i);
                    break;
                }
                char ch = chars[j];
                char key;
                // Each char is xored with 0x5 and with a key picked by its position modulo 7
                // within the chunk.
                switch (j % 7) {
                    case 0:
                        key = ';';
                        break;
                    case 1:
                        key = ' ';
                        break;
                    case 2:
                        key = 'H';
                        break;
                    case 3:
                        key = '?';
                        break;
                    case 4:
                        key = '\002';
                        break;
                    case 5:
                        key = '\n';
                        break;
                    default:
                        key = '!';
                }
                chars[j] = ((char) (ch ^ 0x5 ^ key));
                j++;
            }
        }
        lookupKeys = tmp;
    }

    public PrefixedSpriteRegistration() {
        // Uses the third decoded string; lookupKeys is complete by now because the static block
        // has already run.
        super(net.minecraft.h.c.class, lookupKeys[2], 0.5F);
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String resName) {
        if ((model instanceof net.minecraft.client.w.aT)) {
            net.minecraft.client.w.aT rocketModel = (net.minecraft.client.w.aT) model;

            String prefix = lookupKeys[0];
            String prefixBack;
            // The first prefix is tested first, so a name that starts with both prefixes resolves
            // against the prefixedParts array.
            if (resName.startsWith(prefix)) {
                net.minecraft.client.w.f[] sprites =
                        (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(rocketModel, FieldAccess.prefixedParts);
                if (sprites == null) return null;

                int index = Logger2.parseInt(
                        resName.substring(prefix.length()), -1
                );
                // Converts the one-based suffix to an array index: a parsed 2 returns sprites[1],
                // and anything outside the array gives null.
                index--;
                if ((index >= 0) && (index < sprites.length)) {
                    return sprites[index];
                }
            } else if (
                    resName.startsWith(prefixBack = lookupKeys[1])) {
                // Same numbering rule as above, applied to the secondaryParts array; a missing
                // array returns null at once.
                net.minecraft.client.w.f[] emissionSprites =
                        (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(
                                rocketModel, FieldAccess.secondaryParts
                        );
                if (emissionSprites == null) return null;

                int index = Logger2.parseInt(
                        resName.substring(prefixBack.length()), -1
                );
                index--;
                if ((index >= 0) && (index < emissionSprites.length)) {
                    return emissionSprites[index];
                }
            }
        }
        return null;
    }

    /**
     * Hashes the passphrase with a MessageDigest and uses the digest bytes as the Blowfish key. It
     * then decrypts the Base64-decoded input and reads the plaintext as UTF-8. Any exception, such
     * as bad padding or invalid Base64, is printed and the method returns null instead of
     * throwing.
     */
    private static String decryptString(String encryptedBase64, String passphrase) {
        try {
            javax.crypto.spec.SecretKeySpec keySpec =
                    new javax.crypto.spec.SecretKeySpec(
                            java.security.MessageDigest.getInstance("")
                                    .digest(passphrase.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                            "Blowfish"
                    );
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("Blowfish");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded =
                    cipher.doFinal(
                            java.util.Base64.getDecoder().decode(
                                    encryptedBase64.getBytes(java.nio.charset.StandardCharsets.UTF_8)
                            )
                    );
            return new String(decoded, java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void initLookupKeys() {
        cipherTexts = new String[1];
        String dat0 = "";
        String k0 = "";
        cipherTexts[0] = decryptString(dat0, k0);
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // Builds an aP renderer from the current client context, then stores the given model and
        // shadow size on it.
        net.minecraft.client.r.g ctx = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aP render = new net.minecraft.client.r.aP(ctx);
        render.i = model;
        render.e_2 = shadowSize;
        return render;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        // Passes 0.0F to the model constructor; createLayer later reads its part arrays through
        // FieldAccess.
        return new net.minecraft.client.w.aT(0.0F);
    }
}
