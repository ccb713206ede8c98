/*
 * Supplies a model, a render object and named sub-parts for entities of class W to its ProfileBase
 * parent. A static initializer fills keys by unpacking two strings, one decrypted with DES and one
 * XOR-decoded, into nine entries. The constructor registers with keys[4], and createLayer matches
 * part names against the other keys. createModel always makes an aY, and createLayer relies on
 * that: it casts its model argument to aY and reads parts from its fields, either directly or
 * through FieldAccess. Which lookup path runs depends on whether ProfileBase.getFlags() returns
 * null.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ag.W;
import net.minecraft.client.N;
import net.minecraft.client.r.af;
import net.minecraft.client.r.g;
import net.minecraft.client.w.aY;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.StateException;
import unnamed.FieldAccess;

public class EntityTypeRenderer extends ProfileBase {
    /**
     * Nine entries, all of which are read: index 4 by the constructor and the rest as part names
     * in createLayer.
     */
    private static final String[] keys;
    private static String[] rawStrings;
    static {
        // rawStrings must be filled before the loop below reads rawStrings[0] and rawStrings[1].
        EntityTypeRenderer.initRawStrings();
        String[] decoded = new String[9];
        int count = 0;

        // both packed sources are read in turn, each with its own seed
        for (int part = 0; part < 2; part++) {
            String packed = rawStrings[part];
            int length = packed.length();
            // Only the first chunk has a fixed length of 4; each later chunk's length is the char
            // just before it.
            char chunkLength = 4;
            // Starting at -1 lets the pos++ at the top of each pass step over the length char. For
            // example, after a chunk at 0..3 pos is 4, the length is read from index 4, and the
            // next chunk starts at 5.
            int pos = -1;
            // The seed differs per part, so the same mask cycle gives different XOR values; at
            // index 1, part 0 uses 43^49=26 while part 1 uses 45^49=28.
            int seed = part == 0 ? 43 : 45;

            while (true) {
                pos++;
                char[] enc = packed.substring(pos, pos + chunkLength).toCharArray();

                int index = 0;
                do {
                    int mask;
                    // The mask repeats every seven chars, so index 8 uses the same mask as index
                    // 1.
                    switch (index % 7) {
                        case 0:
                            mask = 42;
                            break;
                        case 1:
                            mask = 49;
                            break;
                        case 2:
                            mask = 91;
                            break;
                        case 3:
                            mask = 102;
                            break;
                        case 4:
                            mask = 117;
                            break;
                        case 5:
                            mask = 103;
                            break;
                        default:
                            mask = 85;
                            break;
                    }
                    enc[index] = (char) (enc[index] ^ (seed ^ mask));
                    index++;
                } while (index < enc.length);

                // count runs across both parts, so the two strings together must hold at most nine
                // chunks, or this store throws ArrayIndexOutOfBoundsException.
                decoded[count++] = new String(enc).intern();

                if ((pos += chunkLength) < length) {
                    chunkLength = packed.charAt(pos);
                    continue;
                }

                break;
            }
        }

        keys = decoded;
    }
    /**
     * Hashes the password with MessageDigest and keeps the first 8 bytes of the digest as a DES
     * key. It then Base64-decodes the input and decrypts it into UTF-8 text; any failure is
     * printed and yields null.
     */
    private static String decrypt(String encrypted, String password) {
        try {
            byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("");
            bytes = md.digest(bytes);
            SecretKeySpec skey = new SecretKeySpec(Arrays.copyOf(bytes, 8), "DES");

            Cipher dec = Cipher.getInstance("DES");
            dec.init(Cipher.DECRYPT_MODE, skey);
            return new String(dec.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initRawStrings() {
        rawStrings = new String[2];
        rawStrings[0] = decrypt("", "");
        rawStrings[1] = decodeXor("", "");
    }
    /**
     * Hands the exception back unchanged.
     */
    private static StateException rethrow(StateException exception) { return exception; }
    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the key chars in turn,
     * wrapping to the start of the key; with a 3-char key, the fourth char uses key[0].
     */
    private static String decodeXor(String encoded, String pl)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        //build the decrypted String
        StringBuilder sb = new StringBuilder();
        char[] key = pl.toCharArray();

        int keyPointer = 0;
        //for each character in the array
        for (char c : encoded.toCharArray()) {
            //decrypt
            char result = (char) (c ^ key[keyPointer % key.length]);

            //adjust keyPointer
            keyPointer++;

            //append decrypted char
            sb.append(result);
        }
        return sb.toString();
    }

    @Override
    public j createModel() {
        return new aY();
    }

    public EntityTypeRenderer() {
        // keys[4] is filled by the static initializer, so it is set before any instance exists.
        super(W.class, keys[4], 0.5f);
    }

    @Override
    public EntityRenderState createAnimation(j model, float shadowSize) {
        // The render object is built on the g taken from N.j().K() and then receives the model and
        // shadow size through its fields i and e_2.
        g manager = N.j().K();
        af renderer = new af(manager);
        renderer.i = model;
        renderer.e_2 = shadowSize;
        return renderer;
    }

    @Override
    public f createLayer(j model, String layerName) {
        int[] flags = ProfileBase.getFlags();
        // Without flags, a model that is not an aY returns null here; with flags, the cast below
        // runs unguarded, so callers must pass an aY.
        if (flags == null && !(model instanceof aY))
        {
            return null;
        }
        aY entityModel = (aY) model;

        // with flags set, only keys[3] is matched and it resolves through the field table
        if (flags != null) {
            if (!layerName.equals(keys[3])) {
                return null;
            }
            // Only on this path does keys[3] resolve to the LEFT_ARM entry; without flags, keys[3]
            // maps to field k.
            return (f) FieldAccess.getFieldValue(entityModel, FieldAccess.LEFT_ARM);
        }

        // Names are tested in the order 3, 2, 6, 5, 7, 1, 8, 0, so if two keys were equal the
        // earlier one wins. keys[4] is never matched here, and an unknown name falls through to
        // null.
        if (layerName.equals(keys[3])) {
            return entityModel.k;
        } else if (layerName.equals(keys[2])) {
            return entityModel.m;
        } else if (layerName.equals(keys[6])) {
            return entityModel.i;
        } else if (layerName.equals(keys[5])) {
            return entityModel.n;
        } else if (layerName.equals(keys[7])) {
            return entityModel.j_2;
        } else if (layerName.equals(keys[1])) {
            return entityModel.l;
        } else if (layerName.equals(keys[8])) {
            // These last two parts are read through the FieldAccess table rather than by field
            // name.
            return (f) FieldAccess.getFieldValue(entityModel, FieldAccess.RIGHT_ARM);
        } else if (layerName.equals(keys[0])) {
            return (f) FieldAccess.getFieldValue(entityModel, FieldAccess.LEFT_ARM);
        }

        return null;
    }

}
