/*
 * Registers a renderer profile for the entity class net.minecraft.T.aj, whose model parts are
 * addressed by a name prefix followed by a slot number. The static initializer calls initStrings
 * and splits the single decrypted string into the three-slot names array. Entry 0 is the profile
 * name, and entries 1 and 2 are the two part-name prefixes. createLayer tests a part name against
 * the first prefix, then the second, and indexes the matching parts array, which it reads through
 * FieldAccess. createModel and createAnimation supply the model and renderer instances.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class PrefixSlotRendererFactory extends ProfileBase {
    /**
     * Index 0 is passed to the superclass; indices 1 and 2 are the prefixes that createLayer
     * tests.
     */
    private static final String[] names;
    private static String[] decodedStrings; // [0] = Blowfish-decrypted packed names

    static {
        initStrings(); // Ensure decoded strings are populated before lookup

        String[] parts = new String[3];
        int count = 0;
        String packed = decodedStrings[0];
        int packedLength = packed.length();
        // Length of the first part; each later length is the character stored right after the
        // previous part.
        int partLength = 10;
        // Starts at -1 because the loop increments first, so the first part begins at offset 0 and
        // later parts begin just past their length character.
        int position = -1;

        // Each part is XOR-decoded; the length of the next part is stored right after it
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                // The mask repeats every seven characters of a part and is XORed with the fixed
                // key 70 before being applied.
                int mask = index % 7 == 0 ? 5 : (index % 7 == 1 ? 3 : (index % 7 == 2 ? 49
                        : (index % 7 == 3 ? 122 : (index % 7 == 4 ? 10
                                : (index % 7 == 5 ? 85 : 65)))));
                chars[index] = (char) (chars[index] ^ (70 ^ mask));
                index++;
            } while (index < chars.length);

            parts[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }

            // There is only one source, so decoding ends once no length character follows the last
            // part.
            break;
        }

        names = parts;
    }

    /**
     * Derives the key by digesting the UTF-8 bytes of secret, Base64-decodes the input, decrypts
     * it with Blowfish (mode 2 is Cipher.DECRYPT_MODE) and reads the result as UTF-8; any failure
     * prints its stack trace and returns null.
     */
    private static String decryptBlowfish(String encoded, String secret) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Called first in the static initializer, whose loop reads decodedStrings[0].
     */
    private static void initStrings() {
        decodedStrings = new String[1]; // Allocate space for the Blowfish string
        decodedStrings[0] = decryptBlowfish("", ""); // Index 0: Blowfish-encrypted packed names
    }

    public PrefixSlotRendererFactory() {
        // Passes the entity class, the decoded profile name and 0.3F to ProfileBase.
        super(net.minecraft.T.aj.class, names[0], 0.3F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.an();
    }

    /**
     * Returns the exception unchanged so each catch block can rethrow it with throw
     * passThrough(exception).
     */
    private static StateException passThrough(StateException exception) {
        return exception;
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
        // Every prefix and range check below runs only when getFlags returns null.
        int[] flags = ProfileBase.getFlags();

        try {
            if (flags == null && !(model instanceof net.minecraft.client.w.an)) {
                return null;
            }
        } catch (StateException exception) {
            throw passThrough(exception);
        }

        net.minecraft.client.w.an typedModel = (net.minecraft.client.w.an) model;
        // The first prefix is tried before the second, so a name that starts with both goes to the
        // primary parts.
        String firstPrefix = names[1];
        String secondPrefix = partName;

        if (flags == null) {
            boolean matchesFirst;
            try {
                matchesFirst = partName.startsWith(firstPrefix);
            } catch (StateException exception) {
                throw passThrough(exception);
            }

            if (matchesFirst) {
                net.minecraft.client.w.f[] firstParts = (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(typedModel,
                        FieldAccess.primaryPartsField);
                try {
                    // A model whose primary parts field is unset gives no layer.
                    if (firstParts == null) {
                        return null;
                    }
                } catch (StateException exception) {
                    throw passThrough(exception);
                }

                // part names carry a 1-based slot number after the prefix
                int slot = Logger2.parseInt(partName.substring(firstPrefix.length()), -1);
                try {
                    slot--;
                    if (slot < 0) {
                        return null;
                    }

                    // A slot past the array end gives null instead of an exception.
                    if (slot < firstParts.length) {
                        return firstParts[slot];
                    }

                    return null;
                } catch (StateException exception) {
                    throw passThrough(exception);
                }
            }

            // Only names that fail the first prefix reach the second-prefix test.
            secondPrefix = names[2];
        }

        Object found = partName;
        try {
            if (flags == null) {
                if (!partName.startsWith(secondPrefix)) {
                    return null;
                }

                // Replaces the part name with the model's secondary parts array.
                found = FieldAccess.getFieldValue(typedModel, FieldAccess.secondaryPartsField);
            }
        } catch (StateException exception) {
            throw passThrough(exception);
        }

        net.minecraft.client.w.f[] secondParts = (net.minecraft.client.w.f[]) found;
        try {
            if (secondParts == null) {
                return null;
            }
        } catch (StateException exception) {
            throw passThrough(exception);
        }

        // Uses the same 1-based slot parsing as the primary parts; for example, suffix 1 selects
        // secondParts[0].
        int slot = Logger2.parseInt(partName.substring(secondPrefix.length()), -1);
        try {
            slot--;
            if (flags == null && slot < 0) {
                return null;
            }

            if (slot < secondParts.length) {
                return secondParts[slot];
            }

            return null;
        } catch (StateException exception) {
            throw passThrough(exception);
        }
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float size) {
        // Creates an aY from the value of N.j().K(), sets its field i to the model and e_2 to the
        // size, and returns it.
        net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aY renderer = new net.minecraft.client.r.aY(renderManager);
        renderer.i = model;
        renderer.e_2 = size;
        return renderer;
    }
}
