/*
 * Passes entity class y, the name in fieldNames[0] and shadow size 0.0 to ProfileBase, supplies aB
 * models, maps three part names to aB fields, and builds its render from the p that F.c.c returns
 * for y. Class initialization first fills encryptedStrings from an XOR-decoded blob and a
 * DES-decrypted blob. The later static block then splits and unmasks both into the five fieldNames
 * entries.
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

public class ParticleRenderFactory extends ProfileBase {


    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.aB();
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
        // Non-aB models and unmatched names give null; index 0 goes to the constructor, 1 to the
        // log message and 2 to 4 here, covering all five entries.
        if (model instanceof net.minecraft.client.w.aB) {
            net.minecraft.client.w.aB m = (net.minecraft.client.w.aB) model;
            if (partName.equals(fieldNames[4])) {
                return m.j_2;
            } else if (partName.equals(fieldNames[2])) {
                return m.k;
            } else if (partName.equals(fieldNames[3])) {
                return m.i;
            }
        }
        return null;
    }


    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        net.minecraft.client.F.c pm = net.minecraft.client.F.c.c;

        net.minecraft.client.F.e render = pm.a(net.minecraft.N.y.class);

        // instanceof is false for null as well, so both a missing lookup result and any other
        // render type return null.
        if (!(render instanceof net.minecraft.client.F.p)) {
            return null;
        }

        // When a() returns null, a new p is built from the given model and handed pm; from here on
        // the local variable refers to that new object.
        if (render.a() == null) {
            render = new net.minecraft.client.F.p((net.minecraft.client.w.aB) model);
            render.a(pm);
        }

        // The model is written into the render only when the dH accessor is present; otherwise
        // fieldNames[1] is logged and null returned.
        if (FieldAccess.dH.isPresent()) {
            FieldAccess.setValue(render, FieldAccess.dH, model);
        } else {
            Logger2.log(fieldNames[1]);
            return null;
        }

        return render;
    }

    public ParticleRenderFactory() {
        super(net.minecraft.N.y.class, fieldNames[0], 0.0F);
    }

    /**
     * Base64-decodes data to UTF-8, then XORs each char with keyChars[index % keyLength]; with a
     * 3-char key, data char 4 uses key char 1. Non-empty data needs a non-empty key, or the modulo
     * throws ArithmeticException.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyLength = keyChars.length;
        int index = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[index % keyLength]));
            index++;
        }

        return result.toString();
    }

    private static String decryptDes(String encryptedData, String secretKey) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] key = md.digest(secretKey.getBytes(StandardCharsets.UTF_8));

            // Only the first 8 digest bytes are kept, the key length DES accepts.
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
        // This block must stay above the one assigning fieldNames, since getDecodedStrings reads
        // encryptedStrings.
        initStrings();
    }

    private static void initStrings() {
        encryptedStrings = new String[2];
        encryptedStrings[0] = xorDecode("", "");
        encryptedStrings[1] = decryptDes("", "");
    }

    private static final String[] fieldNames;

    private static String[] getDecodedStrings() {
        // The first table starts with an 11-char chunk under xorKey 91 and the second, written
        // from the returned count, with a 3-char chunk under xorKey 1; more than five chunks in
        // total would overflow this array.
        String[] decoded = new String[5];
        int count = decodeTable(encryptedStrings[0], 11, 91, decoded, 0);
        decodeTable(encryptedStrings[1], 3, 1, decoded, count);
        return decoded;
    }

    // A table is a run of scrambled chunks; every chunk after the first is preceded by a char holding its length.
    private static int decodeTable(String table, int firstLength, int xorKey, String[] out, int count) {
        int length = table.length();
        int chunkLength = firstLength;
        int position = 0;
        while (true) {
            char[] scrambledValues = table.substring(position, position + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask index restarts at 0 in each chunk and repeats every seven chars.
                switch (i % 7) {
                    case 0:
                        mask = 126;
                        break;
                    case 1:
                        mask = 104;
                        break;
                    case 2:
                        mask = 109;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 117;
                        break;
                    case 5:
                        mask = 35;
                        break;
                    default:
                        mask = 124;
                }
                scrambledValues[i] = (char) (scrambledValues[i] ^ (xorKey ^ mask));
                i++;
            } while (i < scrambledValues.length);
            out[count++] = new String(scrambledValues).intern();
            position += chunkLength;
            if (position >= length) {
                return count;
            }
            // The char's numeric value is the next chunk's length, and the length char itself is
            // skipped.
            chunkLength = table.charAt(position);
            position++;
        }
    }

    static {
        fieldNames = getDecodedStrings();
    }

}
