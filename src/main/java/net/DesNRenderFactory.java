/*
 * Provides a part-entity type for T.a6 whose layer lookup can also read parts straight from a w.t
 * model. The static block DES-decrypts one Base64 constant and splits it into length-delimited
 * segments. It XOR-unmasks each segment into entityNames. Entry 1 names the type in the
 * constructor, and entries 0 and 2 are the part names that createLayer falls back to.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;

public class DesNRenderFactory extends AbstractPartEntityType {
    private static final String[] entityNames;
    private static String[] encodedStrings;

    static {
        initEncodedStrings();
        String[] names = new String[3];
        int nameIndex = 0;
        String src = encodedStrings[0];
        int length = src.length();
        // The first segment is 9 characters long; each later segment is prefixed by its length.
        int segmentLen = 9;
        // Starting at -1 lets the offset++ at the loop head land on 0 for the first segment and
        // step past each length character after that. Trace: offset reaches 9 after the first
        // segment, and if charAt(9) has code 5, the next segment is substring(10, 15) and offset
        // moves to 15.
        int offset = -1;

        while (true) {
            offset++;
            char[] chars = src.substring(offset, offset + segmentLen).toCharArray();
            // index restarts at 0 for every segment, so each segment is unmasked from its own
            // start with mask 29 ^ keyChar(index).
            int index = 0;
            do {
                chars[index] = (char) (chars[index] ^ (29 ^ keyChar(index)));
                index++;
            } while (index < chars.length);
            // names has three slots, so a fourth segment would throw
            // ArrayIndexOutOfBoundsException.
            names[nameIndex++] = new String(chars).intern();
            offset += segmentLen;
            if (offset >= length) {
                break;
            }
            // The character's numeric code is used directly as the next segment's length.
            segmentLen = src.charAt(offset);
        }
        entityNames = names;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.t();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j entityModel, float shadowSize) {
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.N mobRenderer = new net.minecraft.client.r.N(renderManager);
        mobRenderer.i = entityModel;
        mobRenderer.e_2 = shadowSize;
        return mobRenderer;
    }

    private static String decryptDes(String data, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hashKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8-byte key, so only the first half of the 16-byte MD5 digest is used.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(hashKey, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initEncodedStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decryptDes("ZY4j7DtSs0xesutMywjj7l7pmxs1JHWkHlEUlIuZpM0=", "BERUe");
    }

    private static int keyChar(int index) {
        switch (index % 7) {
            case 0:
                return 18;
            case 1:
                return 120;
            case 2:
                return 13;
            case 3:
                return 111;
            case 4:
                return 115;
            case 5:
                return 8;
            default:
                return 40;
        }
    }

    public DesNRenderFactory() {
        super(net.minecraft.T.a6.class, entityNames[1], 0.3F);
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j entityModel, String partName) {
        // When getFlags() returns non-null, the superclass result is returned even if it is null.
        // The direct FieldAccess reads therefore run only when flags is null and the superclass
        // found nothing.
        int[] flags = ProfileBase.getFlags();
        if (!(entityModel instanceof net.minecraft.client.w.t)) {
            return null;
        }
        net.minecraft.client.w.f base = super.createLayer(entityModel, partName);
        if (flags != null) {
            return base;
        }
        if (base != null) {
            return base;
        }
        net.minecraft.client.w.t model = (net.minecraft.client.w.t) entityModel;
        // Only entityNames[0] and entityNames[2] are matched here, and any other name gives null.
        if (partName.equals(entityNames[0])) {
            return (net.minecraft.client.w.f) FieldAccess.getFieldValue(model, FieldAccess.firstPartField);
        } else if (partName.equals(entityNames[2])) {
            return (net.minecraft.client.w.f) FieldAccess.getFieldValue(model, FieldAccess.secondPartField);
        }
        return null;
    }
}
