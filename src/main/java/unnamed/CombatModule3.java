package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CombatModule3 extends Module
{
    private final static String[] names;
    public static Setting2 setting;
    private static String[] strings;

    static {
        initStrings();
        // Split the packed string into chunks (the first five characters long, each later one
        // preceded by its length) and unmask each character with 32 and a key picked by its position.
        final String[] decoded = new String[2];
        final String packed = CombatModule3.strings[1];
        int packedLength = packed.length();
        char chunkLength = '\u0005';
        int count = 0;
        int offset = -1;
        while (true) {
            ++offset;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            final int length = chars.length;
            int index = 0;
            do {
                chars[index] = (char)(chars[index] ^ 0x20 ^ switch (index % 7) {
                    case 0 -> 126;
                    case 1 -> 73;
                    case 2 -> 20;
                    case 3 -> 114;
                    case 4 -> 76;
                    case 5 -> 91;
                    case 6 -> 68;
                    default -> 68;
                });
                ++index;
            } while (length > index);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }
        names = decoded;
    }

    private static String xorDecode(String encodedString, String decryptKey) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] decryptKeyCharArray = decryptKey.toCharArray();
        int decryptKeyIndex = 0;

        // Loop over each character of the encoded string
        for (char nextChar : encodedString.toCharArray()) {
            stringBuilder.append((char) ((int) nextChar ^ (int) decryptKeyCharArray[decryptKeyIndex % decryptKeyCharArray.length]));
            decryptKeyIndex++;
        }

        return stringBuilder.toString();
    }

    private static void initStrings() {
        strings = new String[2];

        strings[0] = decryptDes("QGv82lqYhRQ=", "JbNOn");

        strings[1] = xorDecode("RU07X29FTWI7Wk0aT0hyHH1m", "IAnnk");
    }

    private static String decryptDes(String encryptedString, String decryptKey) {
        try {
            // Generate the secret key specs.
            SecretKeySpec skeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5").digest(decryptKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");

            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public CombatModule3()
    {
        super(names[0], Category.Combat);
        Client.instance.settingsManager.addSetting(setting = new Setting2(names[1], this, 3.2D, 3.0D, 5.0D, 0.01D));
    }

    @Priority
    public void onEvent(DefaultHolder event)
    {
        setSuffix(strings[0] + MathUtil2.toBigDecimal(setting.getValue(), 1));
    }
}
