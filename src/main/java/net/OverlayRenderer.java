/*
 * Gives its superclass class G, keys[0] and a shadow value of 0.0F, builds O models, exposes one
 * named part of them and builds B renderers. The static block decrypts one packed string and
 * splits it into three unmasked segments: the superclass argument, the part name and a log
 * message. Without flags, createAnimation stores the model through FieldAccess.setValue using the
 * rendererModelField handle; if that handle is absent it logs keys[2] and returns null.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.U.G;
import net.minecraft.client.N;
import net.minecraft.client.r.B;
import net.minecraft.client.r.g;
import net.minecraft.client.w.O;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class OverlayRenderer extends ProfileBase {
    private static String[] encryptedStrings;
    private static final String[] keys;

    static {
        initEncryptedStrings();
        // keys[0] goes to the constructor, keys[1] is the part name and keys[2] is the log
        // message, so the packed string must yield three segments; a fourth would overflow the
        // array.
        String[] decoded = new String[3];
        int count = 0;
        // The packed string holds segments, each preceded by its length; the first segment has nine characters.
        String packed = encryptedStrings[0];
        int length = packed.length();
        int segmentLength = 9;
        // Starting at -1 puts the first nine-character segment at positions 0 to 8; charAt(9) then
        // gives the next length, and the next segment begins at 10.
        int position = -1;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 92;
                        break;
                    case 1:
                        key = 123;
                        break;
                    case 2:
                        key = 61;
                        break;
                    case 3:
                        key = 10;
                        break;
                    case 4:
                        key = 72;
                        break;
                    case 5:
                        key = 120;
                        break;
                    default:
                        key = 111;
                        break;
                }
                // At index 4 the key is 72, so the character is XORed with 42 ^ 72 = 98.
                chars[index] = (char) (chars[index] ^ (42 ^ key));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            if (position >= length) {
                break;
            }
            // The next segment's length is the numeric code of this character.
            segmentLength = packed.charAt(position);
        }
        keys = decoded;
    }

    public OverlayRenderer() {
        super(G.class, keys[0], 0.0F);
    }

    /**
     * Derives a Blowfish key from a MessageDigest hash of the key's UTF-8 bytes and decrypts the
     * Base64-decoded text. On any exception it prints the trace and returns null, and
     * packed.length() in the static block then throws.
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

    private static void initEncryptedStrings() {
        encryptedStrings = new String[1];
        encryptedStrings[0] = decryptString("", "");
    }

    @Override
    public j createModel() {
        return new O();
    }

    @Override
    public f createLayer(j model, String partName) {
        int[] flags = getFlags();

        // The type check is skipped when flags are present.
        try {
            // With flags present the cast below is unchecked and throws ClassCastException if the
            // model is not an O.
            if (flags == null && !(model instanceof O)) {
                return null;
            }
        } catch (StateException stateException) {
            throw rethrow(stateException);
        }

        O overlayModel = (O) model;

        try {
            // Only keys[1] is recognised, and it maps to field i; any other name gives null
            // whether or not flags are present.
            return partName.equals(keys[1]) ? overlayModel.i : null;
        } catch (StateException stateException) {
            throw rethrow(stateException);
        }
    }

    /**
     * Hands back the same exception so that callers can rethrow it unchanged.
     */
    private static StateException rethrow(StateException stateException) {
        return stateException;
    }

    @Override
    public EntityRenderState createAnimation(j model, float shadowSize) {
        int[] flags = getFlags();
        g renderManager = N.j().K();
        B overlayRenderer = new B(renderManager);

        // Without flags the model field must exist; it then receives the model.
        try {
            boolean fieldExists = FieldAccess.rendererModelField.isPresent();
            if (flags == null && !fieldExists) {
                Logger2.log(keys[2]);
                return null;
            }
        } catch (StateException stateException) {
            throw rethrow(stateException);
        }

        // With flags present the model is never stored, so the renderer keeps whatever B's
        // constructor gave it.
        if (flags == null) {
            FieldAccess.setValue(overlayRenderer, FieldAccess.rendererModelField, model);
        }

        // The shadow size is assigned on both paths.
        overlayRenderer.e_2 = shadowSize;
        return overlayRenderer;
    }
}
