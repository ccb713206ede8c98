/*
 * Supplies the model, named parts and configured renderer for entity class n: a static block
 * decodes five strings from two tables, the constructor takes its entity name from entry 4,
 * createLayer maps names from entries 0 to 2 onto fields of a z model, and createAnimation
 * fetches, completes and configures the registered renderer. createModel supplies the z model
 * passed back into the other two. When ProfileBase.getFlags() is non-null, the type checks and the
 * model assignment are skipped.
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

@SuppressWarnings("rawtypes")
public class MobRenderProvider extends ProfileBase {
    /**
     * Table 0 comes from decryptXor, table 1 from decryptDes.
     */
    private static String[] encryptedStrings;
    private static final String[] decryptedStrings;

    static {
        initEncryptedStrings();

        // Each table holds length-prefixed chunks, every chunk XOR-masked with the table key and a 7-step pattern
        String[] decoded = new String[5];
        int count = 0;
        String packed = encryptedStrings[0];
        int packedLength = packed.length();
        int chunkLength = 3;
        int position = -1;
        int key = 93;
        boolean lastTable = false;
        while (true) {
            // Position first moves past the length char, or from -1 to 0 at a table's start. With
            // the first length 3, chunk one is chars 0 to 2, the char at 3 is the next length, and
            // the next chunk starts at 4.
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 41;
                        break;
                    case 2:
                        mask = 121;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 98;
                        break;
                    case 5:
                        mask = 48;
                        break;
                    default:
                        mask = 92;
                        break;
                }
                // The mask cycles every 7 offsets and is combined with the per-table key, 93 for
                // table 0 and 72 for table 1.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // Table 1 is the last; reaching its end stops the loop.
            if (lastTable) {
                break;
            }
            packed = encryptedStrings[1];
            packedLength = packed.length();
            chunkLength = 56;
            position = -1;
            key = 72;
            lastTable = true;
        }
        decryptedStrings = decoded;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.z();
    }

    public MobRenderProvider() {
        // The entity name is decoded entry 4, and the float passed to the superclass is 0.0F.
        super(net.minecraft.N.n.class, decryptedStrings[4], 0.0F);
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[]{
                decryptXor("", ""),
                decryptDes("", ""),
        };
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        net.minecraft.client.F.c registry = net.minecraft.client.F.c.c;
        // When the base class hands out flags, the type and field checks are skipped
        int[] flags = ProfileBase.getFlags();
        net.minecraft.client.F.e renderer = registry.a(net.minecraft.N.n.class);
        // Without flags, a renderer that is not an m aborts with null; with flags any registered
        // renderer continues.
        if (flags == null && !(renderer instanceof net.minecraft.client.F.m))
            return null;
        // A renderer whose a() returns null is replaced by a new m, linked to the registry through
        // a(registry) before use.
        if (renderer.a() == null) {
            renderer = new net.minecraft.client.F.m();
            renderer.a(registry);
        }

        boolean modelFieldExists = FieldAccess.mobRendererModel.isPresent();
        // With flags the renderer is returned as it is, without the model assignment.
        if (flags != null)
            return renderer;
        if (!modelFieldExists) {
            Logger2.log(decryptedStrings[3]);
            return null;
        }
        // Writes the model into the renderer's field in place rather than on a copy.
        FieldAccess.setValue(renderer, FieldAccess.mobRendererModel, model);

        return renderer;
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
        int[] flags = ProfileBase.getFlags();
        if (flags == null && !(model instanceof net.minecraft.client.w.z))
            return null;

        net.minecraft.client.w.z sModel = (net.minecraft.client.w.z) model;
        // Without flags, entries 0, 1 and 2 select fields i, k and j; with flags only entry 0 is
        // compared and selects j. Unmatched names give null.
        boolean matches = name.equals(decryptedStrings[0]);
        if (flags == null) {
            if (matches)
                return sModel.i;
            matches = name.equals(decryptedStrings[1]);
            if (matches)
                return sModel.k;
            matches = name.equals(decryptedStrings[2]);
        }
        return matches ? sModel.j : null;
    }

    private static String decryptXor(String str, String str2) {
        // The input is Base64 text, decoded to UTF-8 before the XOR; invalid Base64 throws, as
        // nothing here catches it.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = str2.toCharArray();
        int index = 0;
        for (char c : str.toCharArray()) {
            // Key chars cycle: with a 3-char key, char index 4 is XORed with key char 1.
            out.append((char) (c ^ keyChars[index % keyChars.length]));
            ++index;
        }
        String resultStr = out.toString();
        return resultStr;
    }

    private static String decryptDes(String s, String k) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(md.digest(k.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, desKey);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
