/*
 * Registers a renderer profile for the entity class net.minecraft.ag.Q, whose model parts are
 * looked up by name and then by index. The static initializer first fills decodedStrings through
 * initStrings, then splits both decoded strings into lookupNames, a thirteen-slot array. Entry 7
 * becomes the profile name given to the superclass, and the other twelve are the keys of the part
 * table that buildTypeIndex builds lazily. createLayer turns a part name into an index into the
 * model's indexed parts field, and createAnimation wraps a model and size in a new renderer.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.StateException;

public class IndexedRendererFactory extends ProfileBase {
    /**
     * Filled once by the static initializer; index 7 names the profile and the other twelve
     * indices are keys of typeIndex.
     */
    private static final String[] lookupNames;
    private static String[] decodedStrings; // [0] = cipher-decrypted, [1] = Base64+XOR decoded
    /**
     * Cache from part name to slot; the static initializer leaves it null and the first call to
     * buildTypeIndex fills it.
     */
    private static Map<String, Integer> typeIndex;

    static {
        initStrings(); // Ensure decoded strings are populated before lookup

        String[] parts = new String[13];
        int count = 0;
        String packed = decodedStrings[0];
        int packedLength = packed.length();
        int partLength = 4;
        // Starts at -1 because the loop increments before reading, so the first part is read from
        // offset 0; every later increment steps past a length character.
        int position = -1;
        int key = 125;
        boolean lastSource = false;

        // Each part is XOR-decoded; the length of the next part is stored right after it
        while (true) {
            // With partLength 4 the first part spans offsets 0 to 3, position then becomes 4, the
            // character there gives the next length, and this increment makes the next part start
            // at 5.
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                // The mask repeats every seven characters of a part and is XORed with the
                // per-source key, so the first and second source use different effective masks.
                int mask = index % 7 == 0 ? 34 : (index % 7 == 1 ? 4 : (index % 7 == 2 ? 42 : (index % 7 == 3 ? 7 : (index % 7 == 4 ? 67 : (index % 7 == 5 ? 127 : 71)))));
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);

            parts[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }

            // When the first source runs out, the loop switches once to the second decoded string
            // with its own first length and key; the flag ends the loop when that one runs out
            // too.
            if (lastSource) {
                break;
            }

            packed = decodedStrings[1];
            packedLength = packed.length();
            partLength = 9;
            position = -1;
            key = 53;
            lastSource = true;
        }

        lookupNames = parts;
        // Left null so buildTypeIndex builds the map on first use.
        typeIndex = null;
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
        // Every check below that returns null applies only when getFlags returns null.
        int[] flags = ProfileBase.getFlags();

        try {
            // A model of any other type yields no layer.
            if (flags == null && !(model instanceof net.minecraft.client.w.aK)) {
                return null;
            }
        } catch (StateException exception) {
            throw passThrough(exception);
        }

        net.minecraft.client.w.aK typedModel = (net.minecraft.client.w.aK) model;
        Map<String, Integer> index = buildTypeIndex();
        int partIndex;

        try {
            // With flags null, an unknown part name returns null and a known one is replaced by
            // its mapped slot; for example, the name stored at lookupNames[9] selects slot 1.
            partIndex = index.containsKey(partName) ? 1 : 0;
            if (flags == null) {
                if (partIndex == 0) {
                    return null;
                }

                partIndex = index.get(partName);
            }
        } catch (StateException exception) {
            throw passThrough(exception);
        }

        // Reads element partIndex of the model's indexed parts field through FieldAccess.
        return (net.minecraft.client.w.f) FieldAccess.getFieldValue(typedModel, FieldAccess.indexedPartsField, partIndex);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.aK();
    }

    /**
     * Builds the map only when flags are null and it is not built yet, mapping twelve lookup names
     * to slots 0 to 11 in the order below; lookupNames[7] is left out because it is the profile
     * name.
     */
    private static Map<String, Integer> buildTypeIndex() {
        int[] flags = ProfileBase.getFlags();

        try {
            if (flags != null || typeIndex != null) {
                return typeIndex;
            }
        } catch (StateException exception) {
            throw passThrough(exception);
        }

        typeIndex = new HashMap<>();
        typeIndex.put(lookupNames[10], 0);
        typeIndex.put(lookupNames[9], 1);
        typeIndex.put(lookupNames[5], 2);
        typeIndex.put(lookupNames[3], 3);
        typeIndex.put(lookupNames[0], 4);
        typeIndex.put(lookupNames[1], 5);
        typeIndex.put(lookupNames[8], 6);
        typeIndex.put(lookupNames[6], 7);
        typeIndex.put(lookupNames[11], 8);
        typeIndex.put(lookupNames[2], 9);
        typeIndex.put(lookupNames[12], 10);
        typeIndex.put(lookupNames[4], 11);
        return typeIndex;
    }

    /**
     * Returns the exception unchanged so each catch block can rethrow it with throw
     * passThrough(exception).
     */
    private static StateException passThrough(StateException exception) {
        return exception;
    }

    /**
     * Derives the key by digesting the UTF-8 bytes of secret, Base64-decodes the input, decrypts
     * it (mode 2 is Cipher.DECRYPT_MODE) and reads the result as UTF-8; any failure prints its
     * stack trace and yields null.
     */
    private static String decryptCipher(String encoded, String secret) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
     * at its position modulo the key length; with a three-character key, position 4 uses
     * keyChars[1].
     */
    private static String xorDecode(String encoded, String secret) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = secret.toCharArray();
        int position = 0;

        for (char current : encoded.toCharArray()) {
            builder.append((char) (current ^ keyChars[position % keyChars.length]));
            ++position;
        }

        return builder.toString();
    }

    public IndexedRendererFactory() {
        // Passes the entity class, the decoded name at index 7 and 0.3F to ProfileBase.
        super(net.minecraft.ag.Q.class, lookupNames[7], 0.3F);
    }

    /**
     * Must run before the splitting loop in the static initializer, which reads both entries.
     */
    private static void initStrings() {
        decodedStrings = new String[2]; // Allocate space for both encrypted strings
        decodedStrings[0] = decryptCipher("", ""); // Index 0: cipher-encrypted packed names
        decodedStrings[1] = xorDecode("", ""); // Index 1: Base64+XOR packed names
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float size) {
        // Creates an aL from the value of N.j().K(), sets its field i to the model and e_2 to the
        // size, and returns it.
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aL renderer = new net.minecraft.client.r.aL(renderManager);
        renderer.i = model;
        renderer.e_2 = size;
        return renderer;
    }

}
