/*
 * Supplies the model, named model parts and configured renderer for one entity class, built on
 * ProfileBase. A static block first fills decryptedStrings from two packed tables, and the other
 * members read entries from it by index: the no-argument constructor takes its entity name from
 * entry 1, createLayer compares names against entries 2, 4 and 5, and createAnimation logs entries
 * 0 and 3. createModel builds the G model that createLayer and createAnimation then receive.
 * Whenever ProfileBase.getFlags() returns non-null, both of those methods skip their type and
 * field checks.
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
public class LivingRenderProvider extends ProfileBase {
    /**
     * Filled once by initEncryptedStrings with the two packed tables the static block walks, table
     * 0 first.
     */
    private static String[] encryptedStrings;
    /**
     * The six slots receive decoded chunks in walk order, table 0's chunks before table 1's.
     */
    private static final String[] decryptedStrings;

    static {
        // Must run before the walk below, which reads both tables.
        initEncryptedStrings();

        // Each table holds length-prefixed chunks, every chunk XOR-masked with the table key and a 7-step pattern
        String[] decoded = new String[6];
        int count = 0;
        String packed = encryptedStrings[0];
        int packedLength = packed.length();
        // Only the first chunk of a table has its length fixed here; every later length is read
        // from a character inside the table itself.
        int chunkLength = 53;
        int position = -1;
        int key = 101;
        boolean lastTable = false;
        while (true) {
            // Steps over the length character just read, or from -1 to 0 at a table's start.
            // Example: the first chunk is chars 0 to 52, position then becomes 53, the char at 53
            // gives the next length, and this increment makes the next chunk start at 54.
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 11;
                        break;
                    case 1:
                        mask = 53;
                        break;
                    case 2:
                        mask = 118;
                        break;
                    case 3:
                        mask = 96;
                        break;
                    case 4:
                        mask = 24;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 3;
                        break;
                }
                // Each char is XORed with the table key combined with a mask chosen by its offset
                // in the chunk, so offset 7 reuses the mask of offset 0.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interned, so equal strings share one canonical instance.
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // Reaching the end of table 1 stops the loop; reaching the end of table 0 switches to
            // table 1 with its own starting length and key.
            if (lastTable) {
                break;
            }
            packed = encryptedStrings[1];
            packedLength = packed.length();
            chunkLength = 5;
            position = -1;
            key = 36;
            lastTable = true;
        }
        decryptedStrings = decoded;
    }

    public LivingRenderProvider() {
        // The entity name comes from decoded entry 1.
        this(decryptedStrings[1]);
    }

    protected LivingRenderProvider(String entityName) {
        super(net.minecraft.J.o.class, entityName, 0.5F);
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[2];
        encryptedStrings[0] = decryptDes("", "");
        encryptedStrings[1] = decryptBlowfish("", "zDinj");
    }

    /**
     * Derives a Blowfish key from the digest of k's UTF-8 bytes, Base64-decodes str and decrypts
     * it to UTF-8 text; any exception is printed and null is returned.
     */
    private static String decryptBlowfish(String str, String k) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec desKey = new SecretKeySpec(md.digest(k.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher c = Cipher.getInstance("Blowfish");
            c.init(Cipher.DECRYPT_MODE, desKey);
            return new String(c.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String s, String k) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            // DES takes an 8-byte key, so the digest is cut to its first 8 bytes.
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

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
        // Without flags the model must be a G; with flags the cast below runs without that check.
        int[] flags = ProfileBase.getFlags();
        if (flags == null && !(model instanceof net.minecraft.client.w.G))
            return null;

        net.minecraft.client.w.G lModel = (net.minecraft.client.w.G) model;
        // Without flags, entries 2, 4 and 5 select parts 0, 1 and 2 of livingModelParts; with
        // flags only entry 2 is compared, and it selects part 2. Any other name yields null.
        boolean matches = name.equals(decryptedStrings[2]);
        if (flags == null) {
            if (matches)
                return (net.minecraft.client.w.f) FieldAccess.getFieldValue(lModel, FieldAccess.livingModelParts, 0);
            matches = name.equals(decryptedStrings[4]);
            if (matches)
                return (net.minecraft.client.w.f) FieldAccess.getFieldValue(lModel, FieldAccess.livingModelParts, 1);
            matches = name.equals(decryptedStrings[5]);
        }
        if (!matches)
            return null;

        return (net.minecraft.client.w.f) FieldAccess.getFieldValue(lModel, FieldAccess.livingModelParts, 2);
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // Renderer map of the client's render manager, looked up by the same entity class given to
        // the superclass.
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        // When the base class hands out flags, the type and field checks are skipped
        int[] flags = ProfileBase.getFlags();
        net.minecraft.client.r.m renderLiving = (net.minecraft.client.r.m) renderManager.e().get(net.minecraft.J.o.class);

        // Logs entry 3 followed by the renderer found and gives up when it is not a t.
        if (flags == null && !(renderLiving instanceof net.minecraft.client.r.t)) {
            Logger2.log(decryptedStrings[3] + renderLiving);
            return null;
        }

        net.minecraft.client.r.t tRenderLiving = (net.minecraft.client.r.t) renderLiving;

        // Without flags the model field must exist and receives the model passed in; with flags
        // the field is left untouched.
        boolean modelFieldExists = FieldAccess.livingRendererModel.isPresent();
        if (flags == null) {
            if (!modelFieldExists) {
                Logger2.log(decryptedStrings[0]);
                return null;
            }
            FieldAccess.setValue(tRenderLiving, FieldAccess.livingRendererModel, model);
        }
        // The shadow size is written in both cases, directly on the renderer held in the map, so
        // the change applies to that shared instance.
        tRenderLiving.e_2 = shadowSize;

        return tRenderLiving;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        // A fresh G each call, the type createLayer expects when no flags are set.
        return new net.minecraft.client.w.G(0.0F, true);
    }
}
