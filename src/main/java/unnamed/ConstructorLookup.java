/*
 * Finds and caches a declared constructor of the class from a ReflectClass whose parameter types
 * match a given array, and makes it accessible. The lookup runs in the constructor, and resolved
 * is set before searching. A miss, or a null type from the provider, is therefore never retried,
 * and later calls return the cached null. reset marks the lookup done with no result.
 */
package unnamed;

import java.lang.reflect.Constructor;

public class ConstructorLookup {
    private Constructor constructor = null;
    private Class[] parameterTypes = null;
    private ReflectClass provider = null;
    private boolean resolved = false;

    public ConstructorLookup(ReflectClass provider, Class[] parameterTypes) {
        this.provider = provider;
        this.parameterTypes = parameterTypes;
        this.getConstructor();
    }

    public boolean isAvailable() {
        if (!this.resolved) {
            return this.getConstructor() != null;
        } else {
            return this.constructor != null;
        }
    }

    public void reset() {
        this.resolved = true;
        this.constructor = null;
    }

    public Constructor getConstructor() {
        if (this.resolved) {
            return this.constructor;
        } else {
            this.resolved = true;
            Class type;
            if ((type = this.provider.getType()) == null) {
                return null;
            } else {
                try {
                    this.constructor = findConstructor(type, this.parameterTypes);
                    if (this.constructor == null) {
                        // The log text is messages[0], the class name, messages[1] and the joined
                        // parameter types, so both entries must be decoded before any lookup; the
                        // static block below fills them at class init.
                        Logger2.log(messages[0] + type.getName() + messages[1] + Logger2.join(this.parameterTypes));
                    }

                    if (this.constructor != null) {
                        // Lets callers invoke non-public constructors returned by
                        // getDeclaredConstructors.
                        this.constructor.setAccessible(true);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return this.constructor;
            }
        }
    }

    /**
     * Returns the first declared constructor that FieldAccess.areTypesEqual accepts, or null when
     * none match. The JDK does not fix the order of getDeclaredConstructors.
     */
    private static Constructor findConstructor(Class type, Class[] wanted) {
        Constructor[] constructors = type.getDeclaredConstructors();
        for (int i = 0; i < constructors.length; ++i) {
            Constructor candidate = constructors[i];
            Class[] candidateTypes = candidate.getParameterTypes();
            if (FieldAccess.areTypesEqual(wanted, candidateTypes)) {
                return candidate;
            }
        }

        return null;
    }
    private static String[] stringTable;
    private static final String[] messages;
    /**
     * Uses the whole digest of the UTF-8 key as the Blowfish key, Base64-decodes and decrypts the
     * ciphertext and reads it as UTF-8; on any exception it prints the trace and returns null.
     */
    private static String decryptBlowfish(String ciphertext, String key) {
        try {
            javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(
                    java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    "B" + "l" + "o" + "w" + "f" + "i" + "s" + "h");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("B" + "l" + "o" + "w" + "f" + "i" + "s" + "h");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(ciphertext.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStringTable() {
        stringTable = new String[1];
        stringTable[0] = decryptBlowfish("", "");
    }

    // The packed string holds XOR-encoded segments; the first is 37 chars long,
    // every later one is preceded by a char giving its length.
    static {
        initStringTable();
        String[] decoded = new String[2];
        int count = 0;
        String packed = stringTable[0];
        int length = packed.length();
        int segmentLength = 37;
        // Starts at -1 because each pass increments offset first, stepping past the length char.
        // For example, the first segment is chars 0 to 36, index 37 holds the next length, and the
        // next segment starts at 38.
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int j = 0;
            do {
                int keyMod = switch (j % 7) {
                    case 0 -> 29;
                    case 1 -> 67;
                    case 2 -> 93;
                    case 3 -> 8;
                    case 4 -> 36;
                    case 5 -> 39;
                    default -> 116;
                };
                // The mask is 3 ^ keyMod and repeats every seven chars; for j = 0 it is 3 ^ 29 =
                // 30.
                chars[j] = (char) (chars[j] ^ (3 ^ keyMod));
                j++;
            } while (j < chars.length);
            decoded[count++] = new String(chars).intern();
            offset += segmentLength;
            if (offset < length) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        messages = decoded;
    }
}
