/*
 * Turns a text name into a mode number from 0 to 8 and applies that mode through a fixed sequence
 * of static calls on t. The static initializer decrypts two Base64 blobs, one with DES and one
 * with Blowfish, then XOR-unscrambles them into the lookupNames table that modeFromName compares
 * against. Both modeFromName and applyBlendMode first check BlockLog2.getFlag() and take a
 * different path when it returns 0. The numbers modeFromName returns line up with the case labels
 * of applyBlendMode.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.a.t;

public class GlBlendHelper {

    /**
     * Each constant holds its own value. SEVEN and EIGHT serve as lookupNames indices and as case
     * labels, and ALT_ONE equals ONE.
     */
    public static final int SEVEN = 7;
    public static final int FIVE = 5;
    public static final int ZERO = 0;
    public static final int EIGHT = 8;
    public static final int THREE = 3;
    public static final int ONE = 1;
    public static final int FOUR = 4;
    public static final int TWO = 2;
    public static final int ALT_ONE = 1;
    public static final int SIX = 6;


    private static String[] encodedStrings;
    /**
     * modeFromName reads indices 0 through 9 of this table.
     */
    private static final String[] lookupNames;

    static {

        // This call must run before the loop, which reads both entries. If either decrypt returns
        // null, packed.length() throws during class initialization.
        initEncodedStrings();

        // Each blob holds scrambled segments: the first has a fixed length, every later
        // one is preceded by a char giving its length. Each blob has its own XOR key.
        String[] names = new String[10];
        int count = 0;
        String packed = encodedStrings[0];
        int length = packed.length();
        // The first blob starts with a 5-char segment and key 66, and the second blob starts with
        // 3 and key 6.
        int segmentLength = 5;
        int key = 66;
        // Starts at -1 because the loop increments pos before reading. After each segment, pos
        // lands on the length char, and the next increment steps past it.
        int pos = -1;
        boolean secondBlob = false;

        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 chars, counted from the start of each segment, and each
                // char is XORed with key ^ mask. For example, at index 0 of the first blob this is
                // 66 ^ 9 = 75.
                switch (index % 7) {
                    case 0:
                        mask = 9;
                        break;
                    case 1:
                        mask = 16;
                        break;
                    case 2:
                        mask = 29;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 9;
                        break;
                    case 5:
                        mask = 73;
                        break;
                    default:
                        mask = 84;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Only ten slots exist, so an eleventh segment would throw
            // ArrayIndexOutOfBoundsException.
            names[count++] = new String(chars).intern();

            pos += segmentLength;
            if (pos < length) {
                // The length is the numeric value of the char itself.
                segmentLength = packed.charAt(pos);
            } else if (!secondBlob) {
                // This switch to the second blob happens only once, and pos resets to -1 for the
                // same reason as at the start.
                secondBlob = true;
                packed = encodedStrings[1];
                length = packed.length();
                segmentLength = 3;
                key = 6;
                pos = -1;
            } else {
                break;
            }
        }
        lookupNames = names;

    }



    private static StateException wrapError(StateException e) {
        return e;
    }

    private static void initEncodedStrings() {
        encodedStrings = new String[2];
        encodedStrings[0] = decryptDes("PHKPUAxB9hTtEfRYdKmVQwDk1YriXGKZGJwOkl5fdVzppsjlF3+VUv0reegppTgou46uMHCoHm+mG8J5hoTCoTOstgDVQQJP", "NKtFd");
        encodedStrings[1] = decryptBlowfish("BGuCYCIuy1EZ5zsQZaZhow==", "eMivx");
    }

    /**
     * The key is the full 16-byte MD5 digest of keyText. The cipher uses the provider's default
     * mode and padding. Any exception prints a stack trace and yields null.
     */
    private static String decryptBlowfish(String encrypted, String keyText) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher.doFinal(encryptedBytes);

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * Returns without any call when the flag is 0. Modes 0, 1 and 8 pass alpha only as the fourth
     * argument of t.b. Mode 3 passes it to all four arguments, and the other modes pass it to the
     * first three with 1.0F last.
     */
    public static void applyBlendMode(int mode, float alpha) {
        if (BlockLog2.getFlag() == 0) {
            return;
        }
        switch (mode) {
            case 0:
                t.u();
                t.w();
                t.a(770, 771);
                t.b(1.0F, 1.0F, 1.0F, alpha);
                break;
            case ALT_ONE:
                t.u();
                t.w();
                t.a(770, 1);
                t.b(1.0F, 1.0F, 1.0F, alpha);
                break;
            case 2:
                t.u();
                t.w();
                t.a(775, 0);
                t.b(alpha, alpha, alpha, 1.0F);
                break;
            case 3:
                t.u();
                t.w();
                t.a(774, 771);
                t.b(alpha, alpha, alpha, alpha);
                break;
            case 4:
                t.u();
                t.w();
                t.a(1, 1);
                t.b(alpha, alpha, alpha, 1.0F);
                break;
            case 5:
                t.u();
                t.w();
                t.a(0, 769);
                t.b(alpha, alpha, alpha, 1.0F);
                break;
            case 6:
                t.u();
                t.w();
                t.a(1, 769);
                t.b(alpha, alpha, alpha, 1.0F);
                break;
            case SEVEN:
                t.u();
                t.w();
                t.a(774, 768);
                t.b(alpha, alpha, alpha, 1.0F);
                break;
            case EIGHT:
                t.K();
                t.F();
                t.b(1.0F, 1.0F, 1.0F, alpha);
                break;
            default:
                break;
        }

        // Runs for every mode, including unknown ones, but never on the flag-0 path.
        t.a();
    }


    private static String decryptDes(String encrypted, String key) {
        try {
            // DES takes an 8-byte key, so only the first 8 bytes of the 16-byte MD5 digest are
            // used.
            byte[] desKey = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8);

            SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Makes the same calls as mode 1 of applyBlendMode, but with no flag check and no final t.a().
     */
    public static void applyDefaultBlend(float alpha) {
        t.u();
        t.w();
        t.a(770, 1);
        t.b(1.0F, 1.0F, 1.0F, alpha);
    }

    public static int modeFromName(String name) {
        if (BlockLog2.getFlag() == 0) {
            // In this branch the name is neither trimmed nor lowercased. A match with
            // lookupNames[7] gives 1 here, while the main path below maps that same name to 0.
            return name.equals(lookupNames[SEVEN]) ? 1 : 0;
        }
        if (name == null) {
            // A null name gets the same result as an unmatched one.
            return 1;
        }
        // Lowercasing and trimming let input that differs only in case or surrounding whitespace
        // still match.
        name = name.toLowerCase().trim();
        if (name.equals(lookupNames[SEVEN])) return 0;
        if (name.equals(lookupNames[EIGHT])) return 1;
        if (name.equals(lookupNames[4])) return 2;
        if (name.equals(lookupNames[9])) return 3;
        if (name.equals(lookupNames[0])) return 4;
        if (name.equals(lookupNames[6])) return 5;
        if (name.equals(lookupNames[5])) return 6;
        if (name.equals(lookupNames[3])) return 7;
        if (name.equals(lookupNames[1])) return 8;
        // Logs the unmatched name after the lookupNames[2] prefix, then falls back to mode 1.
        Logger2.log(lookupNames[2] + name);
        return 1;
    }
}
