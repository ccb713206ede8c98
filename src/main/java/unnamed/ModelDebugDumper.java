/*
 * Writes a model's quads to the log as text and makes deep copies of models and quads. dumpModel
 * walks every constant of L plus a null side, sending each returned list through dumpQuads and
 * dumpQuad down to dumpVertexData, which prints four vertices per quad. The copy methods follow
 * the same per-side walk but rebuild each quad around a cloned int array. All log text comes from
 * labels and decodedStrings, which the static initializer fills once at class load; decodedStrings
 * must be filled before labels because labels is cut from two of its entries.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.x.Z;

public class ModelDebugDumper {

    public static void dumpModel(net.minecraft.client.x.e model) {
        // A null model logs nothing and returns at once.
        if (model == null) return;
        Logger2.log(labels[8] + model + labels[6] +
                model.f() + labels[7] + model.d() + labels[14] + model.c() + labels[15] + model.e());
        for (net.minecraft.ar.L side : net.minecraft.ar.L.values()) {
            // The null first argument and 0L are the same on every call, so only the side changes
            // between the lists.
            List<Z> quads = model.a(null, side, 0L);
            dumpQuads(side.a(), quads, labels[10]);
        }
        // The null side asks for the list not tied to any constant of L; it is logged under
        // labels[4] instead of a side name.
        List<Z> quads = model.a(null, null, 0L);
        dumpQuads(labels[4], quads, labels[10]);
    }

    private static void dumpQuads(String name, List<Z> quads, String indent) {
        for (Z quad : quads) {
            dumpQuad(name, quad, indent);
        }
    }

    public static void dumpQuad(String name, Z quad, String indent) {
        Logger2.log(indent + labels[11] + quad.getClass().getName()  + labels[16] + name +
                labels[2] + quad.j() + labels[3] + quad.p() + labels[5] + quad.i());
        // Vertex lines get labels[13] put in front of the caller's indent, so they print one level
        // deeper than the quad line.
        dumpVertexData(quad.o(), labels[13] + indent);
    }

    public static void dumpVertexData(int[] vertexData, String indent) {
        final int VERTEX_COUNT = 4;
        // Assumes four vertices of equal size: a 28-int array gives stride 7, so vertex 2 starts
        // at index 14. Only the first six ints of each vertex are read, so the stride must be at
        // least 6.
        int stride = vertexData.length / VERTEX_COUNT;

        Logger2.log(indent + labels[12] + vertexData.length + labels[17] + stride);
        for (int v = 0; v < VERTEX_COUNT; v++) {
            int base = v * stride;
            // x, y, z, u and v are stored as raw float bits inside the int array, so they are
            // reinterpreted rather than converted; the int at offset 3 is printed as is.
            float x = Float.intBitsToFloat(vertexData[base + 0]);
            float y = Float.intBitsToFloat(vertexData[base + 1]);
            float z = Float.intBitsToFloat(vertexData[base + 2]);
            int color = vertexData[base + 3];
            float u = Float.intBitsToFloat(vertexData[base + 4]);
            float v2 = Float.intBitsToFloat(vertexData[base + 5]);

            Logger2.log(indent + v + labels[1] + x + decodedStrings[0] + y +
                    decodedStrings[1] + z + labels[0] + color + labels[9] + u + decodedStrings[2] + v2);
        }
    }

    public static List<Z> copyQuads(List<Z> list) {
        List<Z> out = new ArrayList<>();
        for (Z quad : list) out.add(copyQuad(quad));
        return out;
    }

    public static Z copyQuad(Z quad) {
        // Clones the int array so later edits to the copy's vertex data cannot reach the source
        // quad; the other three values are passed through unchanged.
        return new Z(
                quad.o().clone(),
                quad.p(),
                quad.j(),
                quad.i()
        );
    }

    public static net.minecraft.client.x.e copyModel(net.minecraft.client.x.e model) {
        // Collects the same lists as dumpModel, each deep-copied: the null-side list becomes
        // general, and faces holds one list for every constant of L.
        List<Z> general = copyQuads(model.a(null, null, 0L));
        Map<net.minecraft.ar.L, List<Z>> faces = new HashMap<>();
        for (net.minecraft.ar.L facing : net.minecraft.ar.L.values()) {
            faces.put(facing, copyQuads(model.a(null, facing, 0L)));
        }

        return new net.minecraft.client.x.W(general, faces,
                model.f(), model.d(), model.e(), model.b(), model.a());
    }

    /**
     * Filled only by initDecodedStrings. Entries 0 to 2 are the text placed between coordinates in
     * dumpVertexData, and entries 3 and 4 are the packed sources for labels. An entry is null if
     * its decrypt method threw.
     */
    private static String[] decodedStrings;

    private static final String[] labels;
    static {
        // This call must come first, because the loop below reads decodedStrings[3] and
        // decodedStrings[4].
        initDecodedStrings();

        final int L_ENTRY = 6;
        final int L_EXIT = 8;

        // The two sources together must yield exactly the 18 slots used by the dump methods; any
        // extra segment would overrun this array.
        String[] result = new String[18];
        int index = 0;
        String[] sources = {decodedStrings[3], decodedStrings[4]};
        // Only the first segment of each source has a fixed length (6, then 8). Each key applies
        // to every segment of its own source.
        int[] firstLengths = {L_ENTRY, L_EXIT};
        int[] keys = {67, 3};

        for (int part = 0; part < sources.length; part++) {
            String encoded = sources[part];
            int len = encoded.length();
            int step = firstLengths[part];
            int idx = 0;

            while (true) {
                // Example: a source made of six characters, then one char with value 3, then three
                // more characters. The first segment is chars 0 to 5. Step then becomes 3, read
                // from index 6, so the second segment is chars 7 to 9. idx then reaches 10, the
                // length, and the loop ends.
                result[index++] = decodeSegment(encoded.substring(idx, idx + step), keys[part]).intern();
                idx += step;
                if (idx >= len) {
                    break;
                }
                // the character before each further segment holds its length
                step = encoded.charAt(idx);
                idx++;
            }
        }

        labels = result;
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[5];
        decodedStrings[0] = decryptWithDigestKey("", "");
        decodedStrings[1] = decryptDes("", "");
        decodedStrings[2] = decryptDes("", "");
        decodedStrings[3] = decodeBase64Xor("", "");
        decodedStrings[4] = decryptDes("", "");
    }

    /**
     * Takes the first 8 bytes of the digest of partialKey as a DES key, Base64-decodes data and
     * decrypts it with the provider's default DES mode and padding. Any failure prints the stack
     * trace and returns null.
     */
    private static String decryptDes(java.lang.String data, java.lang.String partialKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(partialKey.getBytes(StandardCharsets.UTF_8));

            byte[] fullHash = digest.digest();
            byte[] keyBytes = Arrays.copyOf(fullHash, 8);

            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] result = cipher.doFinal(
                    Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))
            );

            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same steps as decryptDes but keeps the whole digest as the key instead of
     * cutting it to 8 bytes.
     */
    private static java.lang.String decryptWithDigestKey(java.lang.String data, java.lang.String partialKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");

            java.lang.String shuffledChars = partialKey;

            byte[] rawBytes = digest.digest(shuffledChars.getBytes(StandardCharsets.UTF_8));

            byte[] keyBytes = rawBytes;

            SecretKeySpec key = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] cipherText = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));

            byte[] plainText = cipher.doFinal(cipherText);

            return new java.lang.String(plainText, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes data to UTF-8 text, then XORs each char with the chars of partialKey in turn,
     * wrapping round: with a 3-char key, the data char at index 4 uses key index 1.
     */
    private static java.lang.String decodeBase64Xor(java.lang.String data, java.lang.String partialKey) {
        java.lang.String base64Decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = partialKey.toCharArray();
        int keyLen = keyChars.length;
        int dataIndex = 0;

        for (char dataChar : base64Decoded.toCharArray()) {
            int keyIndex = dataIndex % keyLen;

            int xorResult = dataChar ^ keyChars[keyIndex];
            char decryptedChar = (char) xorResult;

            result.append(decryptedChar);
            dataIndex++;
        }

        return result.toString();
    }

    private static String decodeSegment(String segment, int key) {
        char[] chars = segment.toCharArray();
        int i = 0;
        // the first character is always processed
        do {
            // Each char is XORed with key ^ mask, and mask cycles through seven values by
            // position. With key 67, position 0 uses 67 ^ 35 = 96, and position 7 comes back to
            // the same mask.
            int mask = switch (i % 7) {
                case 0 -> 35;
                case 1 -> 17;
                case 2 -> 95;
                case 3 -> 115;
                case 4 -> 73;
                case 5 -> 41;
                default -> 44;
            };
            chars[i] = (char) (chars[i] ^ (key ^ mask));
            i++;
        } while (i < chars.length);
        return new String(chars);
    }

}
