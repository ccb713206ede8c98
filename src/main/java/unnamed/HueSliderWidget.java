/*
 * Implements a horizontal color slider for one setting, which stores its chosen color through
 * setColor on the parent. A left press inside the hit area while the parent is active arms a drag
 * flag in onMouseDragged. While that flag is set, each onMouseClicked call moves the thumb to the
 * pointer, turns the position into a color and a hue, and pushes the color to the parent. Release
 * clears the flag. The same click handler also draws the label texture and the thumb, and a static
 * initializer builds the texture name once.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HueSliderWidget extends Widget {

    /**
     * Hue in degrees, set by remap from the pointer offset over the widget width onto 0..360. The
     * color in a drag step is computed before this is reassigned, so it uses the hue from the
     * previous step.
     */
    public float hue = 0;

    /**
     * Counts qualifying presses in the current 350 ms window; it is cleared when the window
     * expires and after a toggle.
     */
    private int ticks = 0;

    private final MillisTimer timer;

    public boolean reversed;
    /**
     * Gates the position update in onMouseClicked; only onMouseDragged sets it and only
     * onMouseReleased clears it.
     */
    private boolean dragging;
    public boolean enabled;

    /**
     * Texture resource name for the slider track, assigned once by the static initializer.
     */
    private static final String label;

    /**
     * Thumb offset in pixels from the widget's left edge, kept within -2..98.
     */
    public float sliderPos = 0;
    @Override
    public void onMouseMoved(int mouseX, int mouseY) {
        super.onMouseMoved(mouseX, mouseY);
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY) {
        CategoryPanel bounds = this.getBounds();
        // Absolute screen position is the panel origin plus the widget offset, with y raised 4
        // pixels.
        float x = (float)(bounds.getX() + this.getX());
        float y = (float)(bounds.getY() + this.getY() - 4);
        float posX = x + 4;
        float posY = y + 8;

        net.minecraft.client.a.t.r();
        net.minecraft.client.a.t.F();
        {
            RenderUtils.drawTexture(new net.minecraft.ar.p(label), posX - 3, posY,98, 10.5f, Color.white);
            minecraft.aF.f(parent.getName(),(int)x + 6, (float) (posY + 3.5), -1);

            // The thumb is a black rectangle with a white one inset by 1 pixel on each side. With
            // x 100 and sliderPos 10, the outer rectangle spans 110 to 114.5 and the inner one
            // spans 111 to 113.5.
            RenderUtils.drawFilledRect((x + sliderPos - 2 + 2)  ,(float)(y + 6.5),(float)(x + sliderPos + 5 - 0.5), (float)(y + height / 2.0 + 10.5 ), Color.BLACK.getRGB());
            RenderUtils.drawFilledRect((x + sliderPos - 2 + 3)  ,(float)(y + 7.5),(float)(x + sliderPos + 5 - 1.5), (float)(y + height / 2.0 + 9.5 ), Color.WHITE.getRGB());


        }
        net.minecraft.client.a.t.d();
        if(dragging) {
            // The pointer is made relative to the widget so it can be used directly as the thumb
            // offset.
            mouseX -= (int) x;
            mouseY -= (int) y;

            sliderPos = mouseX;

            // A clamped position returns early, so the color, the hue and the super call are all
            // skipped for that event. For example, a relative x of 120 pins the thumb at 98.
            if (sliderPos >= 98) {
                sliderPos = 98;
                return;
            }

            if (sliderPos <= -2) {
                sliderPos = -2;
                return;
            }


            // Full saturation and value give a pure hue with channels in 0..1.
            float[] hsv = hsvToRgb(hue, 1, 1);

            int color = sliderPos < 97 ? new Color(hsv[0], hsv[1], hsv[2]).getRGB() : new Color(255, 255, 255).getRGB();

            if (sliderPos <= -1) {
                color = Color.BLACK.getRGB();
            }

            // For example, an offset of 50 on a width of 100 gives a hue of 180.
            this.hue = remap(mouseX, 0, (float) width,0,360);

            parent.setColor(color);
        }
        super.onMouseClicked(mouseX, mouseY);
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY, int state) {
        dragging = false;
        super.onMouseReleased(mouseX, mouseY, state);
    }

    public HueSliderWidget(Setting2 parent, CategoryPanel bounds, int x, int y, int width, int height) {
        super(bounds, x, y, width, height);
        this.parent = parent;
        this.hue = 0;
        this.ticks = 0;
        this.sliderPos = 0;
        this.timer = new MillisTimer();
        this.enabled = false;
        this.dragging = false;
        this.reversed = false;
    }
    /**
     * Standard HSV to RGB conversion with all channels in 0..1. For hue 90, the sector is 1.5 and
     * the secondary is 0.5, which gives (0.5, 1, 0). A sector outside 0..6 leaves every channel at
     * the offset alone.
     */
    public static float[] hsvToRgb(float hue, float saturation, float value) {
        float chroma = value * saturation;
        float sector = hue / 60.0F;
        float secondary = chroma * (1.0F - Math.abs(sector % 2.0F - 1.0F));
        float red = 0.0F;
        float green = 0.0F;
        float blue = 0.0F;
        if (sector >= 0.0F && sector <= 1.0F) {
            red = chroma;
            green = secondary;
            blue = 0.0F;
        } else if (sector >= 1.0F && sector <= 2.0F) {
            red = secondary;
            green = chroma;
            blue = 0.0F;
        } else if (sector >= 2.0F && sector <= 3.0F) {
            red = 0.0F;
            green = chroma;
            blue = secondary;
        } else if (sector >= 3.0F && sector <= 4.0F) {
            red = 0.0F;
            green = secondary;
            blue = chroma;
        } else if (sector >= 4.0F && sector <= 5.0F) {
            red = secondary;
            green = 0.0F;
            blue = chroma;
        } else if (sector >= 5.0F && sector <= 6.0F) {
            red = chroma;
            green = 0.0F;
            blue = secondary;
        }
        float offset = value - chroma;
        return new float[]{
                red + offset, green + offset, blue + offset
        };
    }

    @Override
    public void onMouseDragged(int mouseX, int mouseY, int button) {
        // a second click before the timer passes 350 ms toggles reversed
        if (this.isMouseOver(mouseX,(int) (mouseY - (int)this.height / 4f)) && button == 0) {
            if (timer.hasElapsed(350)) {
                ticks = 0;
                timer.reset();
            }
            ticks++;

            if(ticks > 1) {
                if (this.parent.isActive()) {
                    this.reversed = !this.reversed;
                }
                ticks = 0;
            }
        }
        if(button == 0 && this.isMouseOver(mouseX,(int) (mouseY - (int)this.height / 4f)) && parent.isActive()) {
            dragging = true;
        }
        super.onMouseDragged(mouseX, mouseY, button);
    }
    /**
     * Linear map from one range onto another. Equal from-bounds divide by zero and give infinity
     * or NaN.
     */
    public static float remap(float value, float fromLow, float fromHigh, float toLow, float toHigh) {
        return (value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow) + toLow;
    }

    private static String[] encryptedStrings;

    static {
        // This must run first because the loop reads slot 0. A null result from decrypt makes
        // toCharArray throw, and class initialization then fails.
        initEncryptedStrings();
        char[] chars = HueSliderWidget.encryptedStrings[0].toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 125;
                    break;
                }
                case 1: {
                    mask = 114;
                    break;
                }
                case 2: {
                    mask = 10;
                    break;
                }
                case 3: {
                    mask = 103;
                    break;
                }
                case 4: {
                    mask = 19;
                    break;
                }
                case 5: {
                    mask = 40;
                    break;
                }
                default: {
                    mask = 34;
                    break;
                }
            }
            // The XOR key is 34 ^ mask, so the default case is zero and leaves indices 6, 13 and
            // so on unchanged. The do-while always reads index 0, which needs a non-empty string.
            chars[index] = (char)(chars[index] ^ (34 ^ mask));
            index++;
        } while (index < chars.length);
        label = new String(chars).intern();
    }

    private static void initEncryptedStrings() {
        (HueSliderWidget.encryptedStrings = new String[1])[0] = decrypt("rB2hT5kwr1EeFbpkRYg3wH5vygdKd2Uh", "dwVcX");
    }

    private static String decrypt(final String encoded, final String password) {
        try {
            // The key is the first 8 bytes of the MD5 digest of the password. Mode 2 is
            // DECRYPT_MODE, and "DES" uses the provider's default mode and padding.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(2, keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
