/*
 * Draws one module's row in a category panel and manages the foldable list of setting widgets
 * under it. The constructor builds a child widget for each list, slider, color and toggle setting,
 * plus a ToggleButton for the module itself. The mouse-clicked hook draws the row and, while
 * height2 is positive, lays out and draws the children. Drag events with buttons 0, 1 and 2 toggle
 * the module, fold or unfold the children, or switch key-capture mode, and the mouse-moved hook
 * then reads mouseY as the next key code. height2 is eased toward target on each mouse-clicked
 * call and gates forwarding of release, drag and move events.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;

public class AnimatedKeyBind extends Widget {

    private static final Color BORDER_COLOR = new Color(23, 23, 23);
    private final Module module;
    public List<Widget> children = new ArrayList<>();
    /**
     * Current animated height of the child area, where 0 means collapsed; every forwarding hook
     * checks that it is positive before reaching the children, and getDepth returns it.
     */
    private double height2;
    private boolean listening;
    /**
     * Grey level of the label when the module is off: it rises by 15 while below 200 (120 tops out
     * at 210) and falls by 15 while above 120, one step per mouse-clicked call.
     */
    private int brightness = 120;
    private float slideOffset = 0.0F;
    /**
     * Height the child area eases toward, refreshed from computeTotalHeight on each mouse-clicked
     * call.
     */
    private int target;
    private AnimationMode state = AnimationMode.STATIC;
    public float offset = 0.0F;

    private static final String KEY_PREFIX;
    private static String[] decryptedStrings;

    static {
        // initStrings must run first because it fills decryptedStrings[0]; if decryption fails
        // that slot is null, toCharArray throws and class initialization fails.
        initStrings();
        char[] chars = decryptedStrings[0].toCharArray();
        int length = chars.length;

        // XOR-decode the decrypted prefix with a rotating key
        for (int i = 0; i < length; ++i) {
            // Each char is XORed with 30 and then with one of seven values picked by i % 7, so the
            // pattern repeats every seven chars; index 8, for example, uses the case 1 value.
            chars[i] = (char) (chars[i] ^ 30 ^ switch(i % 7) {
                case 0 -> 21;
                case 1 -> 113;
                case 2 -> 82;
                case 3 -> 94;
                case 4 -> 127;
                case 5 -> 24;
                default -> 67;
            });
        }

        KEY_PREFIX = new String(chars).intern();
    }

    private static void initStrings() {
        decryptedStrings = new String[1];
        decryptedStrings[0] = decryptString("tO7enoHIBGdDQavd/O4TXA==", "AMNMj");
    }

    /**
     * Builds the DES key from the first 8 bytes of the MD5 digest of keyRaw's UTF-8 bytes, then
     * Base64-decodes str and decrypts it with the provider's default DES transformation; any
     * exception is printed and null is returned.
     */
    private static String decryptString(String str, String keyRaw) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(keyRaw.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key); // 1 = Encrypt, 2 = Decrypt
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stacks one child per matching setting type, starting one row height below y and adding
     * height + 20 after each; with height 15 the first child sits at y+15 and the next at y+50. A
     * setting that passes several is* checks gets one child per match, and the ToggleButton is
     * added last at the row's own y.
     */
    public AnimatedKeyBind(Module module, CategoryPanel bounds, int x, int y, int width, int height) {
        super(bounds, x, y, width, height);
        this.module = module;
        int yOffset = height;
        if (Client.instance.settingsManager.getSettings(module) != null) {
            for (Setting2 prop : Client.instance.settingsManager.getSettings(module)) {
                if (prop.isList()) {
                    this.children.add(new FadingListEntry(prop, this.getBounds(), x, y + yOffset, width, height));
                    yOffset += height + 20;
                }
                if (prop.isSlider()) {
                    this.children.add(new SliderElement(prop, this.getBounds(), x, y + yOffset, width, height));
                    yOffset += height + 20;
                }
                if (prop.isColor()) {
                    this.children.add(new HueSliderWidget(prop, this.getBounds(), x, y + yOffset, width, height));
                    yOffset += height + 20;
                }
                if (prop.isToggle()) {
                    this.children.add(new ToggleBox(prop, this.getBounds(), x, y + yOffset, width, height));
                    yOffset += height + 20;
                }
            }
        }
        this.children.add(new ToggleButton(module, this.getBounds(), x, y, width, height));
        this.computeTotalHeight();
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    /**
     * Sums getHeight() + getDepth() over children whose isVisible() is false.
     */
    private int computeTotalHeight() {
        int total = 0;
        for (Widget entry : this.children) {
            if (entry.isVisible()) continue;
            total = (int) (total + entry.getHeight() + entry.getDepth());
        }
        return total;
    }

    @Override
    public double getDepth() {
        return this.height2;
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY) {
        // Serves as the row's draw pass: it advances the height animation, refreshes target, steps
        // brightness and slideOffset, draws the highlight and label, then draws the children.
        CategoryPanel bounds = this.getBounds();
        int x = bounds.getX() + this.getX();
        int y = bounds.getY() + this.getY();
        int w = this.getWidth();
        int h = this.getHeight();
        boolean hovering = this.isMouseOver(mouseX, mouseY);
        this.updateAnimation();
        this.target = this.computeTotalHeight();

        if (hovering) {
            if (this.brightness < 200) this.brightness += 15;
        } else {
            if (this.brightness > 120) this.brightness -= 15;
        }

        // Hovering picks a slideOffset goal of 4 instead of 2, and the label's x position adds
        // this value.
        this.slideOffset = MathUtil.clampDelta(this.slideOffset, hovering ? 4.0F : 2.0F, 0.001F);

        // -1 is opaque white in ARGB, so an enabled module gets a white label and a disabled one
        // gets the current grey level.
        int color = this.module.isEnabled() ? -1 : (new Color(this.brightness, this.brightness, this.brightness)).getRGB();

        if (this.module.isEnabled()) {
            RenderUtils.drawSizedRect(x - 2, y + h / 1.5F - 9.0F, 125.0, 15.0, bounds.category.getColor());
        }

        // While listening, the label is KEY_PREFIX followed by LWJGL's name for the module's
        // current key; otherwise it is the module name.
        String label = this.listening ? KEY_PREFIX + Keyboard.getKeyName(this.module.getKey()) : this.module.getName();
        minecraft.aF.c(label, x + 48.0F + this.slideOffset, y + h / 1.5F - 5.5F, color);

        if (this.height2 > 0.0D) {
            // The clip limits children to the smaller of height2 and the panel's animated height,
            // plus the row height; no clip is set while the panel is retracting.
            if (bounds.state != AnimationMode.RETRACTING) {
                RenderUtils.enableScissor(x, y, x + w, (float) (y + Math.min(this.height2, bounds.animatedHeight) + h));
            }
            this.layoutChildren(mouseX, mouseY);
        }
    }

    private void layoutChildren(int mouseX, int mouseY) {
        // Places each child whose isVisible() is false 15 px apart, starting 15 below the row, and
        // calls its mouse-clicked hook to draw it. This is the same test computeTotalHeight uses,
        // so both cover the same children.
        int cursorY = 15;
        for (Widget child : this.children) {
            if (!child.isVisible()) {
                child.setY(this.getY() + cursorY);
                child.onMouseClicked(mouseX, mouseY);
                cursorY += 15;
            }
        }
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY, int button) {
        if (this.height2 > 0.0D) {
            for (Widget child : this.children) {
                child.onMouseReleased(mouseX, mouseY, button);
            }
        }
    }

    private void updateAnimation() {
        // EXPANDING eases height2 up to target and switches to STATIC once it is reached,
        // RETRACTING eases height2 down to 0, and STATIC re-eases a partly open area toward a
        // changed target. Every branch then clamps the result through computeHeight.
        switch (this.state) {
            case EXPANDING:
                if (this.height2 < (double) this.target) {
                    this.height2 = MathUtil.lerpClamped((float) this.target, (float) this.height2, 0.045D * net.minecraft.client.N.at / 5.0D);
                } else if (this.height2 >= (double) this.target) {
                    this.state = AnimationMode.STATIC;
                }
                this.height2 = this.computeHeight(this.height2, (double) this.target);
                return;
            case RETRACTING:
                if (this.height2 > 0.0D) {
                    this.height2 = MathUtil.lerpClamped(0.0D, (float) this.height2, 0.045D * net.minecraft.client.N.at / 5.0D);
                } else if (this.height2 <= 0.0D) {
                    this.state = AnimationMode.STATIC;
                }
                this.height2 = this.computeHeight(this.height2, (double) this.target);
                return;
            case STATIC:
                // In STATIC only an already open area follows changes to target, so a collapsed
                // row stays at 0.
                if (this.height2 > 0.0D && this.height2 != (double) this.target) {
                    this.height2 = MathUtil.lerpClamped(this.target, (float) this.height2, 0.045D * net.minecraft.client.N.at / 5.0D);
                }
                this.height2 = this.computeHeight(this.height2, (double) this.target);
        }
    }

    private double computeHeight(double current, double target) {
        // Negative values become 0 and values above target are cut to target; for example, current
        // 60 with target 45 gives 45.
        return current < 0.0D ? 0.0D : Math.min(current, target);
    }

    @Override
    public void onMouseDragged(int mouseX, int mouseY, int button) {
        if (this.height2 > 0.0D) {
            for (Widget child : this.children) {
                child.onMouseDragged(mouseX, mouseY, button);
            }
        }
        boolean hovering = this.isMouseOver(mouseX, mouseY);
        // Button 2 flips key-capture mode, button 0 toggles the module, and button 1 folds or
        // unfolds the children.
        if (hovering && button == 2) this.listening = !this.listening;
        if (hovering && button == 0) this.module.toggle();
        if (hovering && button == 1 && !this.children.isEmpty()) {
            // idle is false while retracting, so button 1 does nothing then. Otherwise an open
            // area starts retracting, and a collapsed one (height2 0) starts expanding if target
            // is positive.
            boolean idle = this.state == AnimationMode.EXPANDING || this.state == AnimationMode.STATIC;
            if (this.height2 > 0.0D && idle) {
                this.state = AnimationMode.RETRACTING;
            } else if (this.height2 < (double) this.target && idle) {
                this.state = AnimationMode.EXPANDING;
            }
        }
    }

    @Override
    public void onMouseMoved(int mouseX, int mouseY) {
        // mouseY is the key code and listening ends after any key; 211 (LWJGL KEY_DELETE) clears
        // the binding to 0, Escape (1) keeps the old one.
        if (this.listening) {
            this.listening = false;
            if (mouseY == 211) {
                this.module.setKey(0);
            } else if (mouseY == 1) {
                this.setListening(false);
            } else {
                this.module.setKey(mouseY);
            }
        }
        // Key handling above always runs first, so children receive the event only after any
        // capture has ended.
        if (this.height2 > 0.0D) {
            for (Widget entry : this.children) {
                entry.onMouseMoved(mouseX, mouseY);
            }
        }
    }

    public Module getModule() {
        return module;
    }
}
