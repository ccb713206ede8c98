/*
 * Wraps a constant float as an Expression. evaluate returns the value given to the constructor,
 * and toString puts a label in front of it. The label is decrypted once with DES when the class
 * initializes.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ScaleValue implements Expression {

    /**
     * Fixed at construction; evaluate never changes it.
     */
    private final float scale;

    private static String[] strings;

    @Override
    public float evaluate() {
        return this.scale;
    }


    static {
        // Runs once per class load, so every instance's toString shares the same decoded label.
        initStrings();
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptDes("", "");
    }

    /**
     * Keeps 8 bytes of the key's digest as a DES key, decrypts the Base64-decoded input, and
     * returns the text as UTF-8.
     */
    private static String decryptDes(String encodedString, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            byte[] digestOfPassword = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] desKey = Arrays.copyOf(digestOfPassword, 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ScaleValue(float scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        // String concatenation formats the float with Float.toString, so a scale of 0.5F appears
        // as the label followed by "0.5".
        return strings[0] + scale;
    }
}
