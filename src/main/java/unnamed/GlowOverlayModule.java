/*
 * A visual module with three settings: a toggle, a numeric value used as alpha, and a color. On a
 * render event it may draw two full-width rectangles through g.a, each given the chosen color with
 * that alpha and a fully transparent color, in swapped order. onRender picks one of two paths
 * depending on whether D.y_5() returns null. The path decides which fields of mc must be present,
 * where the active value comes from and how fadeAmount moves. At class load, the display names are
 * decoded from two encrypted sources into a static array.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ag.D;
import net.minecraft.client.N;
import net.minecraft.client.b.bz;
import net.minecraft.client.b.g;

public class GlowOverlayModule extends Module {

    private final Setting2 alphaSetting;
    private final Setting2 colorSetting;
    private final Setting2 toggleSetting;
    private float fadeAmount;

    /**
     * strings is filled by the static block at class load, so it is ready before any constructor
     * runs.
     */
    public GlowOverlayModule() {
        super(strings[0], Category.Visuals);

        // Settings are registered in the order toggle, numeric, color, using names strings[3],
        // strings[2] and strings[1].
        Client.instance.settingsManager.addSetting(this.toggleSetting = new Setting2(strings[3], this, true));
        Client.instance.settingsManager.addSetting(alphaSetting = new Setting2(strings[2], this, 70.0, 10.0, 255.0, 10.0));
        Client.instance.settingsManager.addSetting(colorSetting = new Setting2(strings[1], this, Color.WHITE.getRGB(), true));
    }

    @Priority
    public void onRender(WeightedEntry event) {
        // when D.y_5() yields a value, a shorter set of checks is used
        String[] state = D.y_5();
        // Any failed check returns before anything is drawn or fadeAmount changes.
        if (state != null) {
            if (mc.e_2 == null) {
                return;
            }
        } else if (mc.a7 == null || mc.e_2 == null) {
            return;
        }

        int active;
        if (state != null) {
            // When state is non-null, active is 1 or 0 from the toggle. Otherwise a disabled
            // toggle returns at once and active comes from mc.a7.br.
            active = toggleSetting.isEnabled() ? 1 : 0;
        } else {
            if (!toggleSetting.isEnabled()) {
                return;
            }
            active = mc.a7.br;
        }

        if (active > 0) {
            bz resolution = new bz(N.j());
            float alphaValue = alphaSetting.getValue();
            // Truncated to an int: 70 gives 0 and 255 gives 2.
            int step = (int) (alphaValue / 100.0F);

            if (state != null) {
                // With state set, fadeAmount jumps to the whole alpha value whenever it differs
                // from alpha minus step.
                if (fadeAmount != alphaValue - step) {
                    fadeAmount = (int) alphaValue;
                }
            } else if (fadeAmount < alphaValue - step) {
                // Without state, fadeAmount climbs by step each render. With alpha 255 and step 2
                // it goes 0, 2, …, 252, 254; then 254 is not below 253, so the next branch sets it
                // to 255.
                fadeAmount += step;
            } else if (fadeAmount != alphaValue) {
                fadeAmount = (int) alphaValue;
            }

            Color color = new Color(colorSetting.getColor());
            // Red, green and blue come from the color setting; alpha is the numeric setting cut to
            // an int.
            Color color1 = new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) alphaValue);
            // Fully transparent black, the second color in both drawing calls.
            Color color2 = new Color(0, 0, 0, 0);

            g gui = new g();
            // Both calls span the full width from resolution.c(). The heights are resolution.e()
            // minus 505 and plus 255, and the two colors are swapped between the calls.
            gui.a(0, 0, (double) resolution.c(), (double) (resolution.e() - 505), color1.getRGB(), color2.getRGB());
            gui.a(0, 0, (double) resolution.c(), (double) (resolution.e() + 255), color2.getRGB(), color1.getRGB());
        }
    }

    private static String[] decryptedStrings;

    /**
     * Same scheme as decryptBlowfish, except only the first 8 bytes of the MD5 digest form the DES
     * key. The provider's default DES mode and padding are used, and the method returns null on
     * any failure.
     */
    private static String decryptDes(String data, String key) {
        String temp = null;
        try {
            String x = key;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(messageDigest.digest(x.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            temp = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return temp;
    }

    private static void initDecryptedStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[0] = decryptDes("rsWR3HoehmBw66f+Oh0dDFZLDrHHJAx+", "dpJWH");
        // The second source uses Blowfish with the full 16-byte digest.
        decryptedStrings[1] = decryptBlowfish("mfYTov2sQhpGXPbh0hVKW8kf44/+l/Io9JqcZjYyf0s=", "zLtOU");
    }

    private static String decryptBlowfish(String data, String key) {
        String temp = null;
        try {
            String x = key;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            SecretKeySpec secretKey = new SecretKeySpec(messageDigest.digest(x.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            temp = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return temp;
    }

    private static final String[] strings;

    static {
        // Each source is a run of parts. The first part's length is fixed here (7, then 14 for the
        // second source), and every later part is preceded by one char that holds its length.
        // position starts at -1 so the increment lands on 0; after a part, position points at the
        // length char, and the next increment steps past it.
        initDecryptedStrings();
        String[] decoded = new String[4];
        int count = 0;
        String source = decryptedStrings[0];
        int sourceLength = source.length();
        int partLength = 7;
        int position = -1;
        int key = 51;
        boolean lastSource = false;
        while (true) {
            position++;
            // each part is XOR-decoded with the key and a position-dependent table value
            char[] chars = source.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 38;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 58;
                        break;
                    case 3:
                        mask = 11;
                        break;
                    case 4:
                        mask = 9;
                        break;
                    case 5:
                        mask = 19;
                        break;
                    default:
                        mask = 83;
                        break;
                }
                // The key is 51 for the first source and 71 for the second, XORed with a mask that
                // repeats every 7 chars.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // decoded holds 4 entries, so both sources together must yield at most 4 parts or this
            // throws ArrayIndexOutOfBoundsException.
            decoded[count++] = new String(chars).intern();
            position += partLength;
            if (position < sourceLength) {
                // the next part's length is stored in the character before it
                partLength = source.charAt(position);
                continue;
            }
            // When the first source runs out, the loop switches to the second; when the second
            // runs out, it stops.
            if (lastSource) {
                break;
            }
            source = decryptedStrings[1];
            sourceLength = source.length();
            partLength = 14;
            position = -1;
            key = 71;
            lastSource = true;
        }
        strings = decoded;
    }
}
