/*
 * Registers a render profile for entity class N.k that supplies a y model, maps part names to that
 * model's fields and fetches or builds the entity's renderer. Every part name and the profile name
 * come from lookupKeys, which the static block fills once at class load. It does so by decrypting
 * two table strings and splitting them into XOR-masked chunks. A non-null ProfileBase.getFlags()
 * sends both createLayer and createAnimation down a shorter path. The constructor reads
 * lookupKeys[2], so it depends on the static block having run first, which class initialization
 * guarantees.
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

public class FeatureSelectorA extends ProfileBase {
    /**
     * Nine decoded names, read by fixed index from the constructor, createLayer and
     * createAnimation.
     */
    private static final String[] lookupKeys;
    /**
     * Holds the two decrypted source strings that the static block splits into lookupKeys.
     */
    private static String[] stringTable;

    public FeatureSelectorA() {
        super(net.minecraft.N.k.class, lookupKeys[2], 0.0F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.y();
    }

    @Override
    public net.minecraft.client.w.f createLayer(final net.minecraft.client.w.j entityModel, final String partName) {
        final int[] flags = ProfileBase.getFlags();
        // With flags set, the model is cast without an instanceof check, so a model of another
        // type throws ClassCastException. Only key 3 is matched here, and it yields field n, not o
        // as in the normal path.
        if (flags != null) {
            final net.minecraft.client.w.y model = (net.minecraft.client.w.y)entityModel;
            return partName.equals(lookupKeys[3]) ? model.n : null;
        }
        // Without flags, a model of another type gives null. Each name maps to one field, the
        // first match wins and an unknown name returns null.
        if (entityModel instanceof net.minecraft.client.w.y) {
            final net.minecraft.client.w.y model = (net.minecraft.client.w.y)entityModel;
            if (partName.equals(lookupKeys[3])) {
                return model.o;
            }
            if (partName.equals(lookupKeys[4])) {
                return model.k;
            }
            if (partName.equals(lookupKeys[5])) {
                return model.m;
            }
            if (partName.equals(lookupKeys[8])) {
                return model.j;
            }
            if (partName.equals(lookupKeys[1])) {
                return model.i;
            }
            if (partName.equals(lookupKeys[7])) {
                return model.l;
            }
            if (partName.equals(lookupKeys[6])) {
                return model.n;
            }
        }
        return null;
    }

    @Override
    public EntityRenderState createAnimation(final net.minecraft.client.w.j entityModel, final float shadowSize) {
        final int[] flags = ProfileBase.getFlags();
        final net.minecraft.client.F.c dispatcher = net.minecraft.client.F.c.c;
        net.minecraft.client.F.e renderer = dispatcher.a(net.minecraft.N.k.class);
        // Without flags, a renderer that is not an F.j gives no result; with flags any renderer
        // type goes on.
        if (flags == null && !(renderer instanceof net.minecraft.client.F.j)) {
            return null;
        }
        // A renderer whose a() is null is replaced by a new F.j that is handed the dispatcher, and
        // that new instance is what gets returned or configured.
        if (renderer.a() == null) {
            (renderer = new net.minecraft.client.F.j()).a(dispatcher);
        }
        // The setting's presence is read before the flags branch, but with flags the renderer is
        // returned untouched.
        final boolean enabled = FieldAccess.featureASetting.isPresent();
        if (flags != null) {
            return renderer;
        }
        // Only when the setting is present is entityModel written into the renderer; otherwise
        // lookupKeys[0] is logged and the caller gets null.
        if (enabled) {
            FieldAccess.setValue(renderer, FieldAccess.featureASetting, entityModel);
        }
        else {
            Logger2.log(lookupKeys[0]);
            return null;
        }
        return renderer;
    }

    /**
     * Hashes the second argument and uses the whole digest as a Blowfish key, then Base64-decodes
     * the first argument and decrypts it (mode 2 is Cipher.DECRYPT_MODE). The result is read back
     * as UTF-8. Any exception prints a stack trace and returns null.
     */
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            final byte[] digest = instance.digest(s2.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec key = new SecretKeySpec(digest, "Blowfish");
            final Cipher instance2 = Cipher.getInstance("Blowfish");
            instance2.init(2, key);
            final byte[] doFinal = instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptBlowfish, except that Arrays.copyOf cuts or zero-pads the digest to the
     * 8 bytes a DES key needs.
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

    /**
     * Table 0 is decrypted with Blowfish and table 1 with DES. A null entry would make
     * source.length() in the static block throw.
     */
    private static void initStrings() {
        FeatureSelectorA.stringTable = new String[2];
        FeatureSelectorA.stringTable[0] = decryptBlowfish("", "remHy");
        FeatureSelectorA.stringTable[1] = decryptDes("", "");
    }

    static {
        initStrings();
        final String[] keys = new String[9];
        int count = 0;
        // Each table holds XOR-masked chunks; the first chunk length is fixed,
        // every later chunk is preceded by a char holding its length.
        for (int table = 0; table < 2; table++) {
            final String source = FeatureSelectorA.stringTable[table];
            final int length = source.length();
            // Each table has its own mask and first chunk length: table 0 uses 97 with 61 chars,
            // table 1 uses 20 with 18 chars.
            final int mask = table == 0 ? 97 : 20;
            int chunkLength = table == 0 ? 61 : 18;
            int pos = 0;
            while (true) {
                final char[] chars = source.substring(pos, pos + chunkLength).toCharArray();
                for (int p = 0; p < chars.length; p++) {
                    int salt;
                    // The salt repeats every 7 chars and the applied XOR is mask ^ salt. For
                    // example, table 0 at position 0 gives 97 ^ 74 = 43.
                    switch (p % 7) {
                        case 0: {
                            salt = 74;
                            break;
                        }
                        case 1: {
                            salt = 9;
                            break;
                        }
                        case 2: {
                            salt = 12;
                            break;
                        }
                        case 3: {
                            salt = 99;
                            break;
                        }
                        case 4: {
                            salt = 92;
                            break;
                        }
                        case 5: {
                            salt = 5;
                            break;
                        }
                        default: {
                            salt = 15;
                            break;
                        }
                    }
                    chars[p] = (char)(chars[p] ^ (mask ^ salt));
                }
                // The two tables together must yield exactly 9 chunks. A tenth would overflow keys
                // with ArrayIndexOutOfBoundsException, and fewer would leave null entries.
                keys[count++] = new String(chars).intern();
                pos += chunkLength;
                if (pos >= length) {
                    break;
                }
                // The char at pos is read as a number giving the next chunk's length, and pos then
                // skips past it. A char with code 12, for example, means the next 12 chars form
                // one key.
                chunkLength = source.charAt(pos);
                pos++;
            }
        }
        // The final field is assigned only after both tables are fully split.
        lookupKeys = keys;
    }
}
