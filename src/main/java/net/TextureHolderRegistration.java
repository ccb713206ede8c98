/*
 * Registers a model profile whose lookup exposes one named part. The static block first
 * Blowfish-decrypts cipherTexts[0] through initCipherTable, then unpacks three strings from it.
 * lookupKeys[2] names the profile, lookupKeys[1] is the single part name that createLayer accepts,
 * and lookupKeys[0] is a warning text. createAnimation sets the model on its renderer through
 * FieldAccess.rendererModel, and returns null when that accessor is absent.
 */
package net;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class TextureHolderRegistration
        extends ProfileBase {
    private static final String[] lookupKeys;
    private static String[] cipherTexts;

    static {
        // Fills cipherTexts[0], which the decoding loop reads right after, so this call must come
        // first.
        initCipherTable();
        // Unpacks the length-prefixed, xor-masked keys held in cipherTexts[0].
        String[] tmp = new String[3];
        int idx = 0;
        String txt = cipherTexts[0];
        int n = ((String) txt).length();
        // Length of the first chunk; each later chunk length is the character right before that
        // chunk.
        int step = 42;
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
                    // Worked example: with step 42 the first chunk is chars 0 to 41 and i becomes
                    // 42. Char 42 sets the next length, and the next chunk starts at 43.
                    if ((i += step) >= n) {
                        break decode;
                    }
                    step = txt.charAt(i);
                    break;
                }
                char ch = chars[j];
                char key;
                switch (j % 7) {
                    case 0:
                        key = '\023';
                        break;
                    case 1:
                        key = '\020';
                        break;
                    case 2:
                        key = '\005';
                        break;
                    case 3:
                        key = 'J';
                        break;
                    case 4:
                        key = ']';
                        break;
                    case 5:
                        key = 'l';
                        break;
                    default:
                        key = 'Y';
                }
                // The key repeats every seven chars of a chunk and is combined with the fixed mask
                // 0x6F.
                chars[j] = ((char) (ch ^ 0x6F ^ key));
                j++;
            }
        }
        lookupKeys = tmp;
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String resName) {
        if ((model instanceof net.minecraft.client.w.a2)) {
            net.minecraft.client.w.a2 whaleModel = (net.minecraft.client.w.a2) model;
            // Only an exact name match returns a part; every other name, including a prefixed one,
            // yields null.
            return resName.equals(lookupKeys[1]) ? whaleModel.i : null;
        }
        return null;
    }

    /**
     * Hashes the secret text with a MessageDigest to form the Blowfish key, decrypts the
     * Base64-decoded input, and decodes the result as UTF-8. Any exception is printed and the
     * method returns null.
     */
    private static String decryptBlowfish(String encryptedBase64, String secretText) {
        try {
            javax.crypto.spec.SecretKeySpec keySpec =
                    new javax.crypto.spec.SecretKeySpec(
                            java.security.MessageDigest.getInstance("")
                                    .digest(secretText.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                            "Blowfish"
                    );
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("Blowfish");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keySpec);

            byte[] decoded = cipher.doFinal(
                    java.util.Base64.getDecoder().decode(
                            encryptedBase64.getBytes(java.nio.charset.StandardCharsets.UTF_8)
                    )
            );
            return new String(decoded, java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TextureHolderRegistration() {
        // Uses the third decoded string with a 0.0F shadow value; the static block has already
        // filled lookupKeys.
        super(net.minecraft.z.q.class, lookupKeys[2], 0.0F);
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        net.minecraft.client.r.g ctx = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aN animation = new net.minecraft.client.r.aN(ctx);

        // The model is set on the renderer only through this accessor. Without it the renderer
        // would have no model, so the method logs lookupKeys[0] and returns null instead.
        if (FieldAccess.rendererModel.isPresent()) {
            FieldAccess.setValue(animation, FieldAccess.rendererModel, model);
        } else {
            Logger2.warn(lookupKeys[0]);
            return null;
        }

        // Set only after the model is in place, so a failed lookup leaves no half-built renderer
        // in use.
        animation.e_2 = shadowSize;
        return animation;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.a2();
    }

    private static void initCipherTable() {
        // The table holds one blob; the static decoder splits it into the three lookup strings.
        cipherTexts = new String[1];
        String kText = "";
        String keyText = "";
        cipherTexts[0] = decryptBlowfish(kText, keyText);
    }
}
