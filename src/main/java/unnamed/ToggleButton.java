/*
 * A widget tied to a module's enabled flag. A static initializer decrypts one source string and
 * XORs each char with a position-based key to build the label. onMouseClicked moves a countdown
 * and hoverProgress according to the hover state. It then passes the label, the flag value and a
 * position based on hoverProgress to an external call. onMouseDragged inverts the owner's flag
 * when button 0 is over the widget.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ToggleButton extends Widget
{
    private final Module owner;
    /**
     * Built once by the static initializer and put before the flag value in onMouseClicked.
     */
    private static final String label;
    private static String[] decodedStrings;

    static {
        // Fills decodedStrings[0], which the XOR loop below reads.
        initStrings();
        // Each char is XORed with a key depending on its position
        final char[] chars = decodedStrings[0].toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            // The key is 99 XORed with one of seven constants chosen by i % 7, so it repeats every
            // seven chars.
            int key = 99;
            final int keyPos = i;
            switch (keyPos % 7) {
                case 0: {
                    key ^= 0x8;
                    break;
                }
                case 1: {
                    key ^= 0x42;
                    break;
                }
                case 2: {
                    key ^= 0x5C;
                    break;
                }
                case 3: {
                    key ^= 0x79;
                    break;
                }
                case 4: {
                    key ^= 0x22;
                    break;
                }
                case 5: {
                    key ^= 0x79;
                    break;
                }
                default: {
                    key ^= 0x4E;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        label = new String(chars).intern();
    }

    private static void initStrings() {
        (ToggleButton.decodedStrings = new String[1])[0] = decryptString("", "");
    }

    float hoverProgress;
    private int countdown;

    public ToggleButton(final Module owner, final CategoryPanel bounds, final int x, final int y, final int width, final int height) {
        super(bounds, x, y, width, height);
        this.hoverProgress = 0.0f;
        // 120 is the floor the countdown falls back to when the widget is not hovered.
        this.countdown = 120;
        this.owner = owner;
    }

    @Override
    public void onMouseClicked(final int mouseX, final int mouseY) {
        final CategoryPanel bounds = this.getBounds();
        final int x = bounds.getX() + this.getX();
        final int y = bounds.getY() + this.getY();
        final boolean hovered = this.isMouseOver(mouseX, mouseY);
        this.getWidth();
        this.getHeight();
        // While hovered, the countdown rises by 5 per call up to 200, which takes sixteen calls
        // from 120; otherwise it falls by 5 per call back to 120.
        if (hovered) {
            if (this.countdown < 200) {
                this.countdown += 5;
            }
        }
        else if (this.countdown > 120) {
            this.countdown -= 5;
        }
        // The target is 2.3 when hovered and 2.0 otherwise; MathUtil.clampDelta, called with 0.01,
        // sets how far each call moves hoverProgress.
        this.hoverProgress = MathUtil.clampDelta(this.hoverProgress, hovered ? 2.3f : 2.0f, 0.01f);
        // The vertical offset is the height divided by hoverProgress, minus 2: a height of 20 with
        // hoverProgress 2.0 gives y + 8.
        net.minecraft.client.N.j().aF.c(ToggleButton.label + ChatFormatting.GRAY + this.owner.enabled, x + 2.0f, y + this.getHeight() / this.hoverProgress - 2.0f, -1);
        super.onMouseClicked(mouseX, mouseY);
    }

    private static String decryptString(String str, String keyStr) {
        try {
            byte[] key = keyStr.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("");
            key = sha.digest(key);
            // Uses the whole digest as the Blowfish key, then decrypts the Base64-decoded input;
            // any exception is printed and null is returned.
            SecretKeySpec skeyspec = new SecretKeySpec(key, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onMouseDragged(final int mouseX, final int mouseY, final int mouseButton) {
        // Only button 0 over the widget toggles the flag; any other button or position leaves it
        // unchanged.
        if (!this.isMouseOver(mouseX, mouseY) || mouseButton != 0) {
            return;
        }
        this.owner.enabled = !this.owner.enabled;
    }
}
