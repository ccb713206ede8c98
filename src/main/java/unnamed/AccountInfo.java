/*
 * Holds an account's email, title, code and active flag and formats them with a pattern decoded
 * once at class load. The static debugMode flag, changed through setDebug, decides whether
 * toString runs an extra call and which checks equals applies. The last static block must set
 * format before toString can run.
 */
package unnamed;

public class AccountInfo
{
    private Session owner;
    private String email;
    private String title;
    private String code;
    private boolean active;
    private static boolean debugMode = false;
    private static final String format;

    static {
        if (isDebug()) {
            AccountInfo.setDebug(true);
        }
    }

    public static boolean isRelease()
    {
        return !isDebug();
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public Session getOwner()
    {
        return owner;
    }

    public String getEmail()
    {
        return email;
    }

    public String getTitle()
    {
        return title;
    }

    public String getCode()
    {
        return code;
    }

    public boolean isActive()
    {
        return active;
    }

    @Override
    public String toString()
    {
        // The release state is read before formatting, and the extra call only runs when it is
        // false.
        boolean release = isRelease();
        // Arguments go to the pattern in the order title, code, email, active, so the pattern's
        // placeholders must follow that order.
        String text = String.format(format, title, code, email, active);
        if (!release) {
            net.minecraft.k.k.b(new int[5]);
        }
        return text;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Email and active never take part in the comparison, so two objects that differ only in
        // those fields are equal.
        if (isRelease() && !(obj instanceof AccountInfo))
        {
            return false;
        }

        AccountInfo other =
                (AccountInfo) obj;

        // Objects.equals counts two null codes as equal.
        if (!java.util.Objects.equals(other.getCode(), this.code))
        {

            return false;
        }

        if (isRelease() && !java.util.Objects.equals(other.getTitle(), this.title))
        {

            return false;
        }


        return true;
    }

    public static void setDebug(boolean enabled) {
        debugMode = enabled;
    }
    private static String[] stringTable;
    /**
     * Hashes the UTF-8 key and keeps the first 8 digest bytes as the DES key. It then
     * Base64-decodes the ciphertext, decrypts it and reads the result as UTF-8. Any exception is
     * printed and null is returned.
     */
    private static String decryptDes(String ciphertext, String key) {
        try {
            javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(
                    java.util.Arrays.copyOf(
                            java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                            8),
                    "D" + "E" + "S");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("D" + "E" + "S");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(ciphertext.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static void initStringTable() {
        stringTable = new String[1];
        stringTable[0] = decryptDes("", "sGb" +
                "ey");
    }

    static {
        // XORs each char of stringTable[0] with 39 ^ keyMod, where keyMod cycles through seven
        // values by index; for k = 0 the mask is 39 ^ 44 = 11, and k = 7 reuses it. The do-while
        // body runs before its bound check, so the decoded text needs at least one char.
        initStringTable();
        char[] chars = stringTable[0].toCharArray();
        int k = 0;
        do {
            int keyMod = (k % 7 == 0) ? 44 : (k % 7 == 1) ? 85 : (k % 7 == 2) ? 109 : (k % 7 == 3) ? 32 : (k % 7 == 4) ? 37 : (k % 7 == 5) ? 125 : 43;
            chars[k] = (char) (chars[k] ^ (39 ^ keyMod));
            k++;
        } while (k < chars.length);
        format = new String(chars).intern();
    }


}
