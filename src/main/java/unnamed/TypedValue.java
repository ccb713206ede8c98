/*
 * Holds one immutable entry made of an integer kind, a key, a string value and a context string,
 * and answers typed questions about it. The isType predicates test the kind, the key-matching and
 * suffix methods add a key comparison on top of one of them, and the boolean-matching methods add
 * parseBoolean on top of those. toInt, toFloat and parseBoolean convert the value and build their
 * error messages from the labels array. The static initializer fills that array once, before any
 * instance is used, by decrypting two Base64 blobs and unmasking length-prefixed segments. Every
 * check consults OptionSetting.getGuardArray() and takes a different path when it returns null.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.k.k;

public class TypedValue {
    /**
     * Holds the two decrypted blobs. It is written only by initStrings and read only by the static
     * initializer, which needs both entries to be non-null.
     */
    private static String[] decodedStrings;

    private final String value;
    private final String key;
    private final int kind;
    private final String context;

    public static final int TYPE_TWO = 2;
    public static final int TYPE_FIVE = 5;
    /**
     * Seven strings produced by the static initializer. toInt, toFloat and parseBoolean index into
     * it to compose exception messages, so indexes 0 to 6 must all be filled.
     */
    private static final String[] labels;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_FOUR = 4;

    // Splits both decrypted blobs into length-prefixed segments and unmasks each one into a label.
    static {
        // Must run first because the loop below reads decodedStrings. If either decryption
        // returned null, text.length() throws and the class fails to initialize.
        initStrings();

        // Sized for exactly seven segments across both blobs; an eighth segment would throw
        // ArrayIndexOutOfBoundsException.
        String[] copy = new String[7];

        int index = 0;
        String text = decodedStrings[0];
        int limit = text.length();
        int pos = -1;
        int mode = -1;
        // The first segment of each blob has a fixed length: 8 here and 17 for the second blob.
        // Every later length is read from the character just before its segment. pos starts at -1
        // so that the pre-increment lands on 0.
        int chunk = 8;
        int xorKey = 22;
        while (true) {
            pos++;
            String segment = text.substring(pos, pos + chunk);
            char[] tokens = segment.toCharArray();

            int index1 = 0;
            // The mask cycles with period seven over the position inside the segment and is XORed
            // with the blob's key. For example, position 9 gives 9 % 7 = 2, so mask 124, and that
            // character is XORed with 22 ^ 124 in the first blob.
            do {
                int mask;
                switch (index1 % 7) {
                    case 0:
                        mask = 57;
                        break;
                    case 1:
                        mask = 80;
                        break;
                    case 2:
                        mask = 124;
                        break;
                    case 3:
                        mask = 61;
                        break;
                    case 4:
                        mask = 8;
                        break;
                    case 5:
                        mask = 126;
                        break;
                    default:
                        mask = 75;
                        break;
                }
                tokens[index1] = (char) (tokens[index1] ^ (xorKey ^ mask));
                index1++;
            } while (index1 < tokens.length);

            String word = new String(tokens).intern();

            copy[index++] = word;
            // Trace for the first blob: pos is 0 and the segment covers 0..7. pos then becomes 8,
            // and the character at 8 gives the next length. The next pass's increment moves pos to
            // 9, where that segment begins.
            pos += chunk;
            if (pos < limit) {
                chunk = text.charAt(pos);
                continue;
            }
            // mode is -1 during the first blob and 0 during the second. Reaching the end the first
            // time switches blobs, and reaching it the second time leaves the loop.
            if (mode == 0) {
                break;
            }
            text = decodedStrings[1];
            limit = text.length();
            chunk = 17;
            pos = -1;
            mode = 0;
            xorKey = 63;
        }
        // Assigned only after all seven entries are set.
        labels = copy;
    }

    public String getKey() {
        return key;
    }

    /**
     * With a guard array, this is true only when kind is 2, the key equals expectedKey and the
     * value equals expectedValue. A null expectedValue throws NullPointerException once the key
     * has matched. Without a guard array, the key-only result is returned and the value is never
     * examined.
     */
    public boolean matchesKeyAndValue(String expectedKey, String expectedValue) {
        k[] guard = OptionSetting.getGuardArray();
        boolean keyMatch = matchesKeyTypeTwo(expectedKey);

        if (guard != null) {
            if (keyMatch ) {
                return expectedValue.equals(value);
            }

            keyMatch = false;
        }

        return keyMatch;
    }

    /**
     * With a guard array, kind 2 is checked first and only then expectedKey.equals(key), so a null
     * key simply yields false. Without one, isTypeTwo's result is returned alone.
     */
    public boolean matchesKeyTypeTwo(String expectedKey) {
        k[] guard = OptionSetting.getGuardArray();
        boolean keyMatch = isTypeTwo();

        if (guard != null) {
            if (keyMatch) {
                return expectedKey.equals(key);
            }

            keyMatch = false;
        }

        return keyMatch;
    }

    /**
     * With a guard array this is exactly kind == 2. When the array is null, the low bit of kind
     * decides instead.
     */
    public boolean isTypeTwo() {
        k[] guard = OptionSetting.getGuardArray();
        return ((guard == null ? kind : kind == 2 ? 1 : 0) & 1) != 0;
    }

    /**
     * Derives the DES key from the first 8 of the 16 MD5 bytes of the UTF-8 secret, Base64-decodes
     * the ciphertext and decrypts it. Any failure prints the stack trace and returns null.
     */
    private static String decryptDes(String ciphertext, String secret) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A suffix test, not equality: with a guard array, both kind 3 and a key ending with suffix
     * are required. A null key on a kind 3 entry makes endsWith throw.
     */
    public boolean endsWithKeyTypeThree(String suffix) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = isTypeThree();

        if (guard != null) {
            if (result ) {
                result = key.endsWith(suffix);
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Parses value as a decimal int. On failure it throws a new NumberFormatException whose
     * message joins labels[5], the raw value, labels[0] and context, without attaching the
     * original exception.
     */
    public int toInt() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            String[] labelArray = labels;
            throw new NumberFormatException(labelArray[5] + value + labelArray[0] + context);
        }
    }

    /**
     * Follows the same pattern as toInt, using Float.parseFloat and labels 6 and 4.
     */
    public float toFloat() {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            String[] labelArray = labels;
            throw new NumberFormatException(labelArray[6] + value + labelArray[4] + context);
        }
    }

    /**
     * Works like endsWithKeyTypeThree but is gated on kind 5; matchesKeyAndBoolean builds on it.
     */
    public boolean endsWithKeyTypeFive(String suffix) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = isTypeFive();

        if (guard != null) {
            if ( result ) {
                result = key.endsWith(suffix);
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Exact key equality gated on kind 5. The any-of-keys and boolean-matching helpers below are
     * built from this.
     */
    public boolean matchesKeyTypeFive(String expectedKey) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = isTypeFive();

        if (guard != null) {
            if (result ) {
                result = expectedKey.equals(key);
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Works like decryptDes but passes the full 16-byte MD5 digest as the Blowfish key. Failures
     * likewise print the stack trace and return null.
     */
    private static String decryptBlowfish(String ciphertext, String secret) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(java
                    .security
                    .MessageDigest
                    .getInstance("MD5")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requires kind 5 through matchesKeyTypeFive, then compares parseBoolean() with targetValue.
     * parseBoolean runs only after the key matches, so an unparsable value on another key never
     * throws here.
     */
    public boolean matchesKeyTypeThreeThenBoolean(String expectedKey, boolean targetValue) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = matchesKeyTypeFive(expectedKey);

        if (guard != null) {
            if ( result ) {
                boolean current = parseBoolean();

                if (guard != null) {
                    if (current != targetValue ) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * The same test as isTypeTwo, for kind 5.
     */
    public boolean isTypeFive() {
        k[] guard = OptionSetting.getGuardArray();
        return ((guard == null ? kind : kind == 5 ? 1 : 0) & 1) != 0;
    }

    /**
     * Lower-cases value and compares it with labels[2]; without a guard array, that comparison is
     * the answer. With one, a value matching neither labels[2] nor labels[1] throws a
     * RuntimeException naming the value and context. Otherwise Boolean.valueOf(value) decides,
     * which is true only for "true" in any letter case.
     */
    public boolean parseBoolean() {
        k[] guard = OptionSetting.getGuardArray();
        String normalized = value.toLowerCase();
        String[] labelArray = labels;
        boolean parsed = normalized.equals(labelArray[2]);
        if (guard == null) {
            return parsed;
        }
        if (!parsed && !normalized.equals(labelArray[1])) {
            throw new RuntimeException(labelArray[3] + value + labelArray[0] + context);
        }

        return Boolean.valueOf(value);
    }

    /**
     * Exact key equality gated on kind 3.
     */
    public boolean matchesKeyTypeThree(String expectedKey) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = isTypeThree();

        if (guard != null) {
            if (result ) {
                result = expectedKey.equals(key);
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * With a guard array, this is true when kind is 5, the key equals either argument and the
     * parsed boolean equals targetValue. parseBoolean may throw once a key has matched.
     */
    public boolean matchesTwoKeysAndBoolean(String firstKey, String secondKey, boolean targetValue) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = matchesAnyOfTwoKeysTypeThree(firstKey, secondKey);

        if (guard != null) {
            if ( result ) {
                boolean current = parseBoolean();

                if (guard != null) {
                    if ( current != targetValue) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Works like matchesTwoKeysAndBoolean, accepting any of three keys through
     * matchesAnyKeyTypeThree.
     */
    public boolean matchesThreeKeysAndBoolean(String firstKey, String secondKey, String thirdKey, boolean targetValue) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = matchesAnyKeyTypeThree(firstKey, secondKey, thirdKey);

        if (guard != null) {
            if ( result ) {
                boolean current = parseBoolean();

                if (guard != null) {
                    if (current != targetValue ) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Uses a suffix match, not equality. For example, key "a.enabled" with expectedKey "enabled"
     * passes the key step when kind is 5, and then the parsed value must equal targetValue.
     */
    public boolean matchesKeyAndBoolean(String expectedKey, boolean targetValue) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = endsWithKeyTypeFive(expectedKey);

        if (guard != null) {
            if ( result ) {
                boolean current = parseBoolean();

                if (guard != null) {
                    if (current != targetValue) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Stores the four arguments as given, with no validation. Under a guard array, the isType
     * checks recognise only kinds 1 to 5.
     */
    public
    TypedValue(int kind, String key, String value, String context) {
        this.kind = kind;
        this.key = key;
        this.value = value;
        this.context = context;
    }

    /**
     * Exact key equality gated on kind 4.
     */
    public boolean matchesKeyTypeFour(String expectedKey) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = isTypeFour();

        if (guard != null) {
            if (result ) {
                result = expectedKey.equals(key);
            } else {
                result = false;
            }
        }

        return result;
    }

    public String getValue() {
        return value;
    }

    public int getKind() {
        return kind;
    }

    public boolean isTypeThree() {
        k[] guard = OptionSetting.getGuardArray();
        return ((guard == null ? kind : kind == 3 ? 1 : 0) & 1) != 0;
    }

    public boolean isTypeFour() {
        k[] guard = OptionSetting.getGuardArray();
        return ((guard == null ? kind : kind == 4 ? 1 : 0) & 1) != 0;
    }

    /**
     * Exact key equality gated on kind 1.
     */
    public boolean matchesKeyTypeOne(String expectedKey) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = isTypeOne();

        if (guard != null) {
            if ( result ) {
                result = expectedKey.equals(key);
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Tries primary, then fallback, then auxiliary against matchesKeyTypeFive and stops at the
     * first hit. Under a guard array, the result is kind 5 with a key equal to any of the three.
     * Without one, only the primary check's result is returned.
     */
    public boolean matchesAnyKeyTypeThree(String primary, String fallback, String auxiliary) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = matchesKeyTypeFive(primary);

        if (guard != null) {
            if (result ) {
                result = true;
            } else {
                result = matchesKeyTypeFive(fallback);

                if (guard != null) {
                    if ( result ) {
                        result = true;
                    } else {
                        result = matchesKeyTypeFive(auxiliary);

                        if (guard != null) {
                            if ( result ) {
                                result = true;
                            } else {
                                result = false;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Fills decodedStrings[0] by Blowfish and decodedStrings[1] by DES. The static initializer
     * pairs index 0 with its first chunk length and mask key and index 1 with the second, so these
     * slots must not swap.
     */
    private static void initStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decryptBlowfish("kU0gajIjFIn1kcbzH2P8f097F622d/gNvHfYo1l8qZ+IzXI4ANIipRGyukwR1zN9", "wXppW");
        decodedStrings[1] = decryptDes("prU2G2UpFqci+clBnnwR2YvWX7jvKc2gnPGMghYFjxAs6jIeCDXusw==", "waKKH");
    }

    public boolean isTypeOne() {
        k[] guard = OptionSetting.getGuardArray();
        return ((guard == null ? kind : kind == 1 ? 1 : 0) & 1) != 0;
    }

    /**
     * The two-key form of matchesAnyKeyTypeThree: under a guard array, it is true when kind is 5
     * and the key equals primary or fallback.
     */
    public boolean matchesAnyOfTwoKeysTypeThree(String primary, String fallback) {
        k[] guard = OptionSetting.getGuardArray();
        boolean result = matchesKeyTypeFive(primary);

        if (guard != null) {
            if (result ) {
                result = true;
            } else {
                result = matchesKeyTypeFive(fallback);

                if (guard != null) {
                    if ( result ) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        }

        return result;
    }
}
