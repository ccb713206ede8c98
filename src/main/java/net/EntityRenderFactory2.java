/*
 * Passes entity class aM, the name in fieldNames[4] and shadow size 1.0 to ProfileBase, supplies a
 * new aa as the model, maps part names to that model's fields, and wraps a model and shadow size
 * in a new ab. All names come from fieldNames, which class initialization builds in two steps: the
 * first static block decrypts two Base64 blobs into encryptedStrings, then the last static block
 * splits and unmasks both into twelve entries.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EntityRenderFactory2 extends ProfileBase {

    public EntityRenderFactory2() {
        // fieldNames[4] is already filled here, because class initialization completes before the
        // first constructor call.
        super(net.minecraft.T.aM.class, fieldNames[4], 1.0F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.aa();
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
        // Any model that is not an aa, and any name matched by none of the checks below, yields
        // null; names use exact, case-sensitive equals, so a null partName throws
        // NullPointerException once this check passes.
        if (model instanceof net.minecraft.client.w.aa) {
            net.minecraft.client.w.aa m = ((net.minecraft.client.w.aa) model);
            // These eleven checks and the constructor's fieldNames[4] use each of the twelve
            // decoded entries once.
            if (partName.equals(fieldNames[0])) {
                return m.k;
            }
            if (partName.equals(fieldNames[3])) {
                return m.i;
            }
            if (partName.equals(fieldNames[5])) {
                return m.r;
            }
            if (partName.equals(fieldNames[10])) {
                return m.l;
            }
            if (partName.equals(fieldNames[1])) {
                return m.n;
            }
            if (partName.equals(fieldNames[6])) {
                return m.o;
            }

            if (partName.equals(fieldNames[9])) {
                return m.q;
            }
            if (partName.equals(fieldNames[2])) {
                return m.s;
            }
            if (partName.equals(fieldNames[7])) {
                return m.j;
            }
            if (partName.equals(fieldNames[11])) {
                return m.p;
            }
            if (partName.equals(fieldNames[8])) {
                return m.m;
            }
        }
        return null;
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // The ab is built around the value from N.j().K(), then the caller's model and shadowSize
        // are written straight into its fields i and e_2.
        net.minecraft.client.r.g manager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.ab equipment = new net.minecraft.client.r.ab<>(manager);
        equipment.i = model;
        equipment.e_2 = shadowSize;

        return equipment;
    }

    /**
     * Hashes secretKey's UTF-8 bytes and uses the whole digest as the Blowfish key, then
     * Base64-decodes, decrypts and reads the result as UTF-8; any exception is printed and null
     * returned.
     */
    private static String decryptBlowfish(String encryptedData, String secretKey) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] key = md.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(key, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encryptedData, String secretKey) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] key = md.digest(secretKey.getBytes(StandardCharsets.UTF_8));

            // DES needs an 8-byte key, so only the first 8 digest bytes are kept; Arrays.copyOf
            // would zero-pad a shorter digest.
            key = Arrays.copyOf(key, 8);

            SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static String[] encryptedStrings;

    static {
        // Java runs static blocks in textual order, so this one fills encryptedStrings before the
        // block at the end calls getDecodedStrings.
        initStrings();
    }

    private static void initStrings() {
        encryptedStrings = new String[2];
        encryptedStrings[0] = decryptDes("", "");
        encryptedStrings[1] = decryptBlowfish("", "");
    }

    private static final String[] fieldNames;

    private static String[] getDecodedStrings() {
        // decodeTable writes with no bounds check, so both tables together must hold at most
        // twelve chunks, or class initialization fails.
        String[] decoded = new String[12];
        // The returned count is the next free slot, so the second table's entries follow the
        // first's.
        int count = decodeTable(encryptedStrings[0], 4, 51, decoded, 0);
        decodeTable(encryptedStrings[1], 4, 30, decoded, count);
        return decoded;
    }

    // A table is a run of scrambled chunks; every chunk after the first is preceded by a char holding its length.
    private static int decodeTable(String table, int firstLength, int xorKey, String[] out, int count) {
        // Example layout: with firstLength 4, chars 0 to 3 form the first entry; the char at 4
        // gives the next length n, so the next entry is chars 5 through 4+n.
        int length = table.length();
        int chunkLength = firstLength;
        int position = 0;
        while (true) {
            // A length past the table end makes substring throw, and a zero-length chunk still
            // runs the do-while once and fails on the empty array.
            char[] scrambledChars = table.substring(position, position + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask restarts at index 0 in each chunk and repeats every seven chars, so
                // char 7 gets the same mask as char 0.
                switch (i % 7) {
                    case 0: mask = 50; break;
                    case 1: mask = 79; break;
                    case 2: mask = 57; break;
                    case 3: mask = 46; break;
                    case 4: mask = 45; break;
                    case 5: mask = 60; break;
                    default: mask = 44; break;
                }
                scrambledChars[i] = (char) (scrambledChars[i] ^ (xorKey ^ mask));
                i++;
            } while (i < scrambledChars.length);
            out[count++] = new String(scrambledChars).intern();
            position += chunkLength;
            if (position >= length) {
                return count;
            }
            chunkLength = table.charAt(position);
            position++;
        }
    }

    /**
     * Lets a subclass supply its own entity class, name and shadow size in place of aM and
     * fieldNames[4].
     */
    protected EntityRenderFactory2(Class entityClass, String typeName, float shadowSize) {
        super(entityClass, typeName, shadowSize);
    }

    static {
        fieldNames = getDecodedStrings();
    }
}
