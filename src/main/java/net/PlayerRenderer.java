/*
 * Supplies the renderer, model and named part for one entity class, which is registered with a
 * decoded name and size 0. createModel yields an a7. createLayer returns that model's i field for
 * one decoded name. createAnimation builds a new aS, writes the given model into it through
 * FieldAccess and then sets its size. A non-null ProfileBase.getFlags() result skips the type and
 * availability checks in both methods.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class PlayerRenderer extends ProfileBase{
    public PlayerRenderer() {
        super(net.minecraft.z.n.class, strings[0], 0f);
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
        int[] state = ProfileBase.getFlags();
        net.minecraft.client.w.j holder = model;
        if(state == null) {
            // For any model other than a7 there is no part to offer, so null is returned.
            if (holder instanceof net.minecraft.client.w.a7 == false) {
                return null;
            }
        }

        net.minecraft.client.w.a7 typedModel = (net.minecraft.client.w.a7) holder;
        // Only strings[2] maps to a part, and every other name gives null. A null name throws
        // NullPointerException.
        return name.equals(strings[2]) ? typedModel.i : null;
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float size) {
        int[] state = ProfileBase.getFlags();
        net.minecraft.client.r.g manager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aS rend = new net.minecraft.client.r.aS(manager);
        int[] state1 = state;
        // Without FieldAccess.model the given model cannot be written into the renderer, so the
        // failure is logged and null is returned.
        boolean available = FieldAccess.model.isPresent();
        if (state1 == null) {
            if (available) {
                FieldAccess.setValue(rend, FieldAccess.model, model);
            } else {
                Logger2.log(strings[1]);
                return null;
            }
        }
        // The size is applied even on the non-null state path, where the model was never written.
        rend.e_2 = size;
        return rend;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.a7();
    }

    private final static String[] strings;
    private static String[] encryptedStrings;

    private static void initStringTable() {
        encryptedStrings = new String[1];
        encryptedStrings[0] = decryptDes("YnhPZeZ+6mUgeYkCsLk0grD7EAuKk8GqrdGFCwoZBrAgWfkn71zCKPuR1F73glzOsgSwcsaFhvP0LMMbLo3KpA==", "bhZcv");
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // DES needs an 8-byte key, so only the first 8 of the digest's 16 bytes are used.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static StateException rethrow(StateException exception) {
        return exception;
    }

    static {
        initStringTable();
        String encoded = encryptedStrings[0];
        int encodedLength = encoded.length();
        // Three slots match the three strings read above. A fourth chunk would overflow the array.
        String[] decoded = new String[3];
        int count = 0;
        // '\f' is 12, so the first chunk is 12 characters long.
        char chunkLength = '\f';
        int offset = -1;
        // Each chunk is XOR-decoded; the character after a chunk gives the next chunk's length
        while (true) {
            ++offset;
            char[] chunk = encoded.substring(offset, offset + (((int) chunkLength))).toCharArray();
            int index = 0;
            do {
                // Each character is XORed with 92 and, by index mod 7, with 6, 29, 14, 96, 29, 1,
                // then 33.
                chunk[index] = (char) (chunk[index] ^ 92 ^ (index % 7 != 0 ? index % 7 != 1 ? index % 7 != 2 ? index % 7 != 3 ? index % 7 != 4 ? index % 7 != 5 ? 33 : 1 : 29 : 96 : 14 : 29 : 6));
                index++;
            }
            while (index < chunk.length);

            decoded[count++] = new String(chunk).intern();
            offset += chunkLength;
            if (offset >= encodedLength) {
                break;
            }
            // This length governs the next pass. Each pass's ++offset steps past the character
            // before slicing.
            chunkLength = encoded.charAt(offset);
        }

        strings = decoded;
    }
}
