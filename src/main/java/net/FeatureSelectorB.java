/*
 * Registers a render profile for entity class N.u that supplies a z model, maps part names to its
 * fields and fetches or builds the entity's renderer. Names come from lookupKeys, which the static
 * block fills at class load. It builds them by decoding two table strings, one by cyclic XOR and
 * one by DES, and then splitting each into masked chunks. A non-null ProfileBase.getFlags()
 * shortens both createLayer and createAnimation.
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

public class FeatureSelectorB extends ProfileBase {
    /**
     * Five decoded names, indexed directly by the constructor, createLayer and createAnimation.
     */
    private static final String[] lookupKeys;
    private static String[] stringTable;

    public FeatureSelectorB() {
        super(net.minecraft.N.u.class, lookupKeys[3], 0.0F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.z();
    }

    @Override
    public net.minecraft.client.w.f createLayer(final net.minecraft.client.w.j entityModel, final String partName) {
        final int[] flags = ProfileBase.getFlags();
        // With flags set, the cast is unchecked, and only key 2 matches, returning field j rather
        // than i as below.
        if (flags != null) {
            final net.minecraft.client.w.z model = (net.minecraft.client.w.z)entityModel;
            return partName.equals(lookupKeys[2]) ? model.j : null;
        }
        // Without flags, a non-z model or an unknown name returns null; the first matching name
        // wins.
        if (entityModel instanceof net.minecraft.client.w.z) {
            final net.minecraft.client.w.z model = (net.minecraft.client.w.z)entityModel;
            if (partName.equals(lookupKeys[2])) {
                return model.i;
            }
            if (partName.equals(lookupKeys[4])) {
                return model.k;
            }
            if (partName.equals(lookupKeys[1])) {
                return model.j;
            }
        }
        return null;
    }

    @Override
    public EntityRenderState createAnimation(final net.minecraft.client.w.j entityModel, final float shadowSize) {
        final net.minecraft.client.F.c dispatcher = net.minecraft.client.F.c.c;
        final int[] flags = ProfileBase.getFlags();
        net.minecraft.client.F.e renderer = dispatcher.a(net.minecraft.N.u.class);
        // Without flags, only an F.i renderer is accepted; with flags any renderer continues.
        if (flags == null && !(renderer instanceof net.minecraft.client.F.i)) {
            return null;
        }
        // A renderer whose a() is null is swapped for a new F.i that is given the dispatcher.
        if (renderer.a() == null) {
            (renderer = new net.minecraft.client.F.i()).a(dispatcher);
        }
        final boolean enabled = FieldAccess.featureBSetting.isPresent();
        // With flags, the renderer is returned without the setting being applied.
        if (flags != null) {
            return renderer;
        }
        // When the setting is absent, lookupKeys[0] is logged and null is returned; otherwise
        // entityModel is stored on the renderer first.
        if (enabled) {
            FieldAccess.setValue(renderer, FieldAccess.featureBSetting, entityModel);
        }
        else {
            Logger2.log(lookupKeys[0]);
            return null;
        }
        return renderer;
    }

    /**
     * Base64-decodes the first argument to UTF-8 text, then XORs each char with the key char at n
     * % key length, so the key repeats over longer input.
     */
    private static String decodeXor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = 0;
        final char[] charArray2;
        final int length = (charArray2 = s3.toCharArray()).length;
        int i = 0;
        while (i < length) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++i;
            if (i >= length) {
                break;
            }
        }
        return sb.toString();
    }

    private static void initStrings() {
        FeatureSelectorB.stringTable = new String[2];
        // Table 0 uses the XOR decoder and table 1 uses DES. Both entries must be non-null for the
        // splitting loop.
        FeatureSelectorB.stringTable[0] = decodeXor("", "");
        FeatureSelectorB.stringTable[1] = decryptDes("", "");
    }

    /**
     * Hashes the key text, keeps 8 bytes of the digest as the DES key, then Base64-decodes and
     * decrypts the input. Any failure prints a stack trace and returns null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            final byte[] array = instance.digest(s2.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(array, 8);
            final SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            final Cipher instance2 = Cipher.getInstance("DES");
            instance2.init(2, key);
            final byte[] doFinal = instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        initStrings();
        final String[] keys = new String[5];
        int count = 0;
        // Each table holds XOR-masked chunks; the first chunk length is fixed,
        // every later chunk is preceded by a char holding its length.
        for (int table = 0; table < 2; table++) {
            final String source = FeatureSelectorB.stringTable[table];
            final int length = source.length();
            // Table 0 uses mask 52 with a first chunk of 52 chars; table 1 uses mask 6 with a
            // first chunk of 5 chars.
            final int mask = table == 0 ? 52 : 6;
            int chunkLength = table == 0 ? 52 : 5;
            int pos = 0;
            while (true) {
                final char[] chars = source.substring(pos, pos + chunkLength).toCharArray();
                for (int p = 0; p < chars.length; p++) {
                    int salt;
                    // The salt cycles with period 7. For example, table 0 at position 0 applies 52
                    // ^ 113 = 69.
                    switch (p % 7) {
                        case 0: {
                            salt = 113;
                            break;
                        }
                        case 1: {
                            salt = 11;
                            break;
                        }
                        case 2: {
                            salt = 33;
                            break;
                        }
                        case 3: {
                            salt = 32;
                            break;
                        }
                        case 4: {
                            salt = 64;
                            break;
                        }
                        case 5: {
                            salt = 54;
                            break;
                        }
                        default: {
                            salt = 95;
                            break;
                        }
                    }
                    chars[p] = (char)(chars[p] ^ (mask ^ salt));
                }
                // Both tables together must produce exactly 5 chunks to fit keys without overflow
                // or leftover nulls.
                keys[count++] = new String(chars).intern();
                pos += chunkLength;
                if (pos >= length) {
                    break;
                }
                // The char at pos gives the next chunk length as its numeric code and is skipped
                // before that chunk is read.
                chunkLength = source.charAt(pos);
                pos++;
            }
        }
        lookupKeys = keys;
    }
}
