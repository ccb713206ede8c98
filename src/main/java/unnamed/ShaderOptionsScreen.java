/*
 * Builds and runs a settings screen that shows a column of option buttons on the right, a
 * SettingSlider list on the left and three buttons along the bottom, with every text drawn from a
 * string table decoded once when the class loads. Clicking an option button changes a static field
 * of GlState and usually persists it through GlState.updateConfig, and the size options step
 * through fixed value tables via findIndex. h() must run before e() or rendering, because it
 * creates the slider those methods use. A leave path through button 202 saves the config and sets
 * started, so that l() does not save a second time. n() counts tickTimer down and rendering adds
 * 20 back each time it reaches zero, which paces the slider's c_3 calls.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

import org.lwjgl.Sys;

public class ShaderOptionsScreen extends B {
    /**
     * Screen handed to w.a when button 202 closes this one.
     */
    protected B parent;
    protected String title;
    /**
     * Starts at -1, so the first rendered frame already calls slider.c_3.
     */
    private int tickTimer;
    /**
     * Set only by button 202 after it has saved the config, which stops l() from saving again.
     */
    private boolean started;
    private SettingSlider slider;
    /**
     * Three entries filled by initEncodedStrings. Entry 0 is appended to the title, and entries 1
     * and 2 are the two blocks the static loop splits. A decrypt failure leaves a null here, and
     * the static block then throws on source.length(), so the class fails to initialise.
     */
    private static String[] decodedStrings;
    /**
     * Thirty-seven decoded texts, referred to everywhere by fixed index.
     */
    private static final String[] strings;
    /**
     * Each step is a factor of the square root of two: 0.5, 0.7071, 1, 1.4142, 2. Each entry is
     * labelled by scaleLabels at the same position.
     */
    private static final float[] scaleValues = {0.5f, 0.70710677f, 1.0f, 1.4142135f, 2.0f};
    private static final String[] scaleLabels;
    /**
     * Each entry doubles the one before it (1/16, 1/8, 1/4), and each is labelled by
     * smallScaleLabels at the same position.
     */
    private static final float[] smallScaleValues = {0.0625f, 0.125f, 0.25f};
    private static final String[] smallScaleLabels;
    /**
     * Of these modes, getModeLabel gives its own text only to MODE_TWO and MODE_OTHER.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_SLIDER_SCALE = 3;
    public static final int MODE_OTHER = 4;

    static {
        // Must come first, because the loop below reads decodedStrings[1] and decodedStrings[2].
        initEncodedStrings();
        // The string table is stored as length-prefixed chunks in two blocks, each XOR-ed with its own key.
        final String[] decoded = new String[37];
        int count = 0;
        String source = decodedStrings[1];
        int length = source.length();
        int chunkLength = 23;
        int key = 55;
        boolean lastSource = false;
        // Starts at -1 so that the pre-increment reaches 0. The first chunk has no stored length
        // character and takes its length from chunkLength instead.
        int index = -1;
        // Trace: the first block yields chars 0..22, leaving index at 23. If 23 is still inside
        // the block, charAt(23) is the next chunk's length, and that chunk starts at 24. When
        // index passes the end, the second block starts with length 5 and key 2. Together the
        // blocks may yield at most 37 chunks, or the store into decoded throws.
        while (true) {
            ++index;
            decoded[count++] = xorChunk(source.substring(index, index + chunkLength), key);
            index += chunkLength;
            if (index < length) {
                chunkLength = source.charAt(index);
                continue;
            }
            if (lastSource) {
                break;
            }
            source = decodedStrings[2];
            length = source.length();
            chunkLength = 5;
            key = 2;
            index = -1;
            lastSource = true;
        }
        strings = decoded;
        // Labels are picked in the same order as scaleValues, so a label sits at the same index as
        // its value.
        scaleLabels = new String[]{strings[33], strings[34], strings[17], strings[36], strings[14]};
        smallScaleLabels = new String[]{strings[10], strings[22], strings[25]};
    }

    /**
     * The title set here is replaced in h().
     */
    public ShaderOptionsScreen(final B guiScreen, final net.minecraft.client.l.g gameSettings) {
        this.title = strings[13];
        this.tickTimer = -1;
        this.started = false;
        this.parent = guiScreen;
    }

    /**
     * The mask repeats every seven characters and is combined with the block key. For example, key
     * 55 at position 0 XORs with 55 ^ 86 = 97, and position 7 uses 86 again. Because XOR is its
     * own inverse, the same routine both encodes and decodes. intern() makes equal results share
     * one instance.
     */
    private static String xorChunk(final String chunk, final int key) {
        final char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 86;
                    break;
                case 1:
                    mask = 23;
                    break;
                case 2:
                    mask = 70;
                    break;
                case 3:
                    mask = 72;
                    break;
                case 4:
                    mask = 63;
                    break;
                case 5:
                    mask = 45;
                    break;
                default:
                    mask = 103;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    /**
     * Each of the three blocks has its own decoding routine and its own password string.
     */
    private static void initEncodedStrings() {
        decodedStrings = new String[3];
        decodedStrings[0] = decodeXor("cg==", "RBtox");
        decodedStrings[1] = decryptBlowfish("DCZ0AtJCkfUj9MjMuFBCpSRutaph7z4iHBQJdydnL0u3+vcpR15MEbHRCQtULgK5Il2iS396YxUuAo6d9jSUVWi+HWVNNyZv/UELSqx8+OkhrLQxKhuyqFPe8W4H8Wnq1pxo+yPF2TtxC82tMbjkofV36O+OHU1h+RinhU5OggkFkjBuYiEEj0chT9b7ruMP34bSVIP82v/edZtWD6oiqM9LO5d130M8rOoH5iWIQcTvMLB4l8pjDGprxU0ZdTdZukqOpFiTLg1HvUBxnvK/Rm7X6b66zOBZpRN802v/aR5kNQkN1ARXlHxLLoF8e/XYDmzaedplKekx/PxrPw8yRjyvZw/qAgkAYmBnaqCtWcQKMOB7jjbx18v2+7iEOEmRQQQhhNJYxd0dApOoiTp3hjEofCwaZzZPfMoq8BJoKQFJdXGsvs9kVKxRrtK1InW1BA2IVr3WCj8+WmJhHTTSSDA5hbuysyhrY4vFwv90oE43YwY9YJKcQ1dLUVtfwSiA",
                "eEEKW");
        decodedStrings[2] = decryptDes("5CGwDIQEmSWcKms+9VsbbA==", "NsBFf");
    }

    @Override
    public void e() throws IOException {
        // slider is null until h() has run, so this call depends on h() coming first.
        super.e();
        this.slider.a();
    }

    @Override
    public void l() {
        super.l();
        // Skipped after button 202, which has already saved.
        if (!this.started) {
            GlState.saveConfig();
        }
    }

    @Override
    public void n() {
        super.n();
        // Only rendering raises this count again, by 20 each time it drops to zero or below.
        tickTimer--;
    }

    @Override
    public void h() {
        this.title = net.minecraft.client.D.p.a(ShaderOptionsScreen.strings[0], new Object[0]);
        // Loads the config only when none is loaded yet, so a repeated h() keeps any edits already
        // made in memory.
        if (GlState.loadedConfig == null) {
            GlState.loadConfig();
        }
        // Layout worked for l_2 = 427: buttonX is 297 and listWidth is 287. Option row k sits at y
        // = 30 + 20k, so the eighth row is at 170.
        final int buttonWidth = 120;
        final int buttonHeight = 20;
        final int buttonX = this.l_2 - buttonWidth - 10;
        final int top = 30;
        final int rowHeight = 20;
        final int listWidth = this.l_2 - buttonWidth - 20;
        slider = new SettingSlider(this, listWidth, this.m_2, top, this.m_2 - 50, 16);
        this.slider.c(7, 8);
        this.x_2.add(new ShaderOptionButton(ShaderOption.ANTIALIASING, buttonX, 0 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.NORMAL_MAP, buttonX, 1 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.SPECULAR_MAP, buttonX, 2 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.RENDER_RES_MUL, buttonX, 3 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.SHADOW_RES_MUL, buttonX, 4 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.HAND_DEPTH_MUL, buttonX, 5 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.OLD_HAND_LIGHT, buttonX, 6 * rowHeight + top, buttonWidth, buttonHeight));
        this.x_2.add(new ShaderOptionButton(ShaderOption.OLD_LIGHTING, buttonX, 7 * rowHeight + top, buttonWidth, buttonHeight));
        // For listWidth 287 this is min(150, 133) = 133. Button 201 is then at 287/4 - 66 = 5 and
        // button 202 at 71*3 - 66 = 147. The division by 4 happens before the multiplication by 3.
        final int bottomWidth = Math.min(150, listWidth / 2 - 10);
        this.x_2.add(new net.minecraft.client.b.i(201, listWidth / 4 - bottomWidth / 2, this.m_2 - 25, bottomWidth, buttonHeight, LanguageLoader.translate(strings[30])));
        this.x_2.add(new net.minecraft.client.b.i(202, listWidth / 4 * 3 - bottomWidth / 2, this.m_2 - 25, bottomWidth, buttonHeight, net.minecraft.client.D.p.a(strings[9], new Object[0])));
        this.x_2.add(new net.minecraft.client.b.i(203, buttonX, this.m_2 - 25, buttonWidth, buttonHeight, LanguageLoader.translate(strings[4])));
        // Run after all buttons are added, so their first enabled state already matches the active
        // pack.
        this.updateButtons();
    }

    /**
     * Sets q to whether a pack is active. Buttons 201 and 202, and any button whose r_2 equals the
     * ANTIALIASING ordinal, keep their current q. Button 203 is not excepted, so it follows the
     * pack state.
     */
    public void updateButtons() {
        final boolean enabled = GlState.isPackActive();
        final Iterator iterator = this.x_2.iterator();
        while (iterator.hasNext()) {
            final net.minecraft.client.b.i guiButton = (net.minecraft.client.b.i) iterator.next();
            if (guiButton.r_2 == 201 || guiButton.r_2 == 202) {
                continue;
            }
            if (guiButton.r_2 == ShaderOption.ANTIALIASING.ordinal()) {
                continue;
            }
            guiButton.q = enabled;
        }
    }

    @Override
    protected void a(final net.minecraft.client.b.i guiButton) {
        // Buttons whose q flag is false, as updateButtons leaves them when no pack is active, do
        // nothing.
        if (!guiButton.q) {
            return;
        }
        if (guiButton instanceof ShaderOptionButton) {
            final ShaderOptionButton uniformButton = (ShaderOptionButton) guiButton;
            switch (uniformButton.getOption()) {
                case ANTIALIASING: {
                    GlState.cycleAntialiasing();
                    GlState.updateConfig();
                    break;
                }
                case NORMAL_MAP: {
                    // This case and the specular case persist the new flag and then call w.I().
                    GlState.normalMapEnabled = !GlState.normalMapEnabled;
                    GlState.updateConfig();
                    this.w.I();
                    break;
                }
                case SPECULAR_MAP: {
                    GlState.specularMapEnabled = !GlState.specularMapEnabled;
                    GlState.updateConfig();
                    this.w.I();
                    break;
                }
                // findIndex locates the current value, then the index moves back when g() is true
                // and forward otherwise, wrapping at both ends. For example, 1.0 is index 2 and a
                // forward step gives 1.4142, while 2.0 moves forward to 0.5. A value outside the
                // table, such as 0.8, maps to index 2 first and so steps to 1.4142.
                case RENDER_RES_MUL: {
                    final float current = GlState.renderResMul;
                    final float[] values = ShaderOptionsScreen.scaleValues;
                    final String[] labels = ShaderOptionsScreen.scaleLabels;
                    int index = findIndex(current, values);
                    if (g()) {
                        --index;
                        if (index < 0) {
                            index = values.length - 1;
                        }
                    } else {
                        ++index;
                        if (index >= values.length) {
                            index = 0;
                        }
                    }
                    GlState.renderResMul = values[index];
                    GlState.updateConfig();
                    // Called after updateConfig, so the config already holds the new multiplier.
                    GlState.updateRenderResolution();
                    break;
                }
                case SHADOW_RES_MUL: {
                    final float current = GlState.shadowResMul;
                    final float[] values = ShaderOptionsScreen.scaleValues;
                    final String[] labels = ShaderOptionsScreen.scaleLabels;
                    int index = findIndex(current, values);
                    if (g()) {
                        --index;
                        if (index < 0) {
                            index = values.length - 1;
                        }
                    } else {
                        ++index;
                        if (index >= values.length) {
                            index = 0;
                        }
                    }
                    GlState.shadowResMul = values[index];
                    GlState.updateConfig();
                    GlState.updateShadowResolution();
                    break;
                }
                // Works like the scale cases over the three small values. A forward step from 0.25
                // wraps to 0.0625.
                case HAND_DEPTH_MUL: {
                    final float current = GlState.handDepthMul;
                    final float[] values = ShaderOptionsScreen.smallScaleValues;
                    final String[] labels = ShaderOptionsScreen.smallScaleLabels;
                    int index = findIndex(current, values);
                    if (g()) {
                        --index;
                        if (index < 0) {
                            index = values.length - 1;
                        }
                    } else {
                        ++index;
                        if (index >= values.length) {
                            index = 0;
                        }
                    }
                    GlState.handDepthMul = values[index];
                    GlState.updateConfig();
                    break;
                }
                case OLD_HAND_LIGHT: {
                    GlState.oldHandLight.cycle();
                    GlState.updateConfig();
                    break;
                }
                case OLD_LIGHTING: {
                    GlState.oldLighting.cycle();
                    // The new lighting state is applied before it is persisted, and w.I() runs
                    // last.
                    GlState.applyOldLighting();
                    GlState.updateConfig();
                    this.w.I();
                    break;
                }
                case TWEAK_BLOCK_DAMAGE: {
                    GlState.tweakBlockDamage = !GlState.tweakBlockDamage;
                    break;
                }
                case CLOUD_SHADOW: {
                    GlState.cloudShadow = !GlState.cloudShadow;
                    break;
                }
                case TEX_MIN_FIL_B: {
                    // Cycles through 0, 1 and 2, then copies the result into the N and S filters,
                    // so all three always hold the same value.
                    GlState.texMinFilB = (GlState.texMinFilB + 1) % 3;
                    GlState.texMinFilN = GlState.texMinFilS = GlState.texMinFilB;
                    guiButton.l = ShaderOptionsScreen.strings[28] + GlState.texMinFilNames[GlState.texMinFilB];
                    RenderSettings.apply();
                    break;
                }
                case TEX_MAG_FIL_N: {
                    // The magnification filters cycle through only 0 and 1, indexing
                    // texMagFilNames.
                    GlState.texMagFilN = (GlState.texMagFilN + 1) % 2;
                    guiButton.l = ShaderOptionsScreen.strings[12] + GlState.texMagFilNames[GlState.texMagFilN];
                    RenderSettings.apply();
                    break;
                }
                case TEX_MAG_FIL_S: {
                    GlState.texMagFilS = (GlState.texMagFilS + 1) % 2;
                    guiButton.l = ShaderOptionsScreen.strings[7] + GlState.texMagFilNames[GlState.texMagFilS];
                    RenderSettings.apply();
                    break;
                }
                case SHADOW_CLIP_FRUSTRUM: {
                    GlState.shadowClipFrustrum = !GlState.shadowClipFrustrum;
                    guiButton.l = ShaderOptionsScreen.strings[27] + getOnOffLabel(GlState.shadowClipFrustrum);
                    RenderSettings.apply();
                    break;
                }
                default: {
                    break;
                }
            }
            // Runs after every option branch, including default, and the return keeps option
            // buttons out of the id switch below.
            uniformButton.a();
            return;
        }
        switch (guiButton.r_2) {
            // For getOsType results 1 and 2, a system command is tried first and a successful
            // launch returns at once. An IOException, or any other OS result, falls through to the
            // reflective attempt below.
            case 201: {
                switch (getOsType()) {
                    case 1: {
                        // Here the whole command is a single formatted string holding the absolute
                        // path, while case 2 passes the path as a separate array element.
                        final String format = String.format(ShaderOptionsScreen.strings[32], GlState.shaderPacksDir.getAbsolutePath());
                        try {
                            Runtime.getRuntime().exec(format);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 2: {
                        try {
                            Runtime.getRuntime().exec(new String[]{ShaderOptionsScreen.strings[31], GlState.shaderPacksDir.getAbsolutePath()});
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                boolean failed = false;
                try {
                    // Loads a class by name, calls a static no-argument method on it, then calls a
                    // method taking a URI with the directory w.aR/shaderPacksDirName. Any
                    // Throwable on the way counts as failure.
                    final Class<?> reflectedClass = Class.forName(ShaderOptionsScreen.strings[1]);
                    final Object instance = reflectedClass.getMethod(ShaderOptionsScreen.strings[15]).invoke(null);
                    reflectedClass.getMethod(ShaderOptionsScreen.strings[16], URI.class).invoke(instance, new File(this.w.aR, GlState.shaderPacksDirName).toURI());
                } catch (Throwable e) {
                    e.printStackTrace();
                    failed = true;
                }
                if (failed) {
                    // On failure, posts a chat message and then hands a URL made from strings[11]
                    // and the absolute folder path to Sys.openURL.
                    Logger2.displayChatMessageNow(ShaderOptionsScreen.strings[19]);
                    Sys.openURL(ShaderOptionsScreen.strings[11] + GlState.shaderPacksDir.getAbsolutePath());
                }
                break;
            }
            case 202: {
                new File(GlState.shadersDir, ShaderOptionsScreen.strings[5]);
                // The config is saved here, and started then stops l() from saving it again once
                // w.a has switched away.
                GlState.saveConfig();
                this.started = true;
                this.w.a(this.parent);
                break;
            }
            case 203: {
                // This screen is passed as the new screen's parent.
                final ServerListScreen screen = new ServerListScreen(this, Logger2.getSettings());
                Logger2.b().a(screen);
                break;
            }
            default: {
                // Ids that match no case here are passed on to the slider.
                this.slider.a(guiButton);
                break;
            }
        }
    }

    @Override
    public void a(final int mouseX, final int mouseY, final float partialTicks) {
        // j() draws first, then the slider, then the text, and super.a comes last, so the buttons
        // are drawn over everything else.
        this.j();
        this.slider.b(mouseX, mouseY, partialTicks);
        // Adding 20 rather than setting 20 keeps the count of missed ticks. At -1 the result is
        // 19, and at -5 after a long pause it is 15.
        if (this.tickTimer <= 0) {
            this.slider.c_3();
            this.tickTimer += 20;
        }
        // Centred at x = l_2 / 2, y = 15, with decodedStrings[0] appended to the translated title.
        this.b(this.s_2, this.title + ShaderOptionsScreen.decodedStrings[0], this.l_2 / 2, 15, 16777215);
        final String infoLine = ShaderOptionsScreen.strings[3] + GlState.versionInfo + ShaderOptionsScreen.strings[26] + GlState.vendorInfo + ShaderOptionsScreen.strings[23] + GlState.rendererInfo;
        // If the text's width from s_2.c is below l_2 - 5, it is drawn centred. Otherwise it
        // starts at x = 5, so a long line runs off the right edge instead of both edges.
        if (this.s_2.c(infoLine) < this.l_2 - 5) {
            this.b(this.s_2, infoLine, this.l_2 / 2, this.m_2 - 40, 8421504);
        } else {
            this.a(this.s_2, infoLine, 5, this.m_2 - 40, 8421504);
        }
        super.a(mouseX, mouseY, partialTicks);
    }

    /**
     * The key is the first 8 bytes of the MD5 digest of s2, and mode 2 is Cipher.DECRYPT_MODE. Any
     * exception is printed and yields null instead of text.
     */
    private static String decryptDes(String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(2, secretKeySpec);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * Same as decryptDes, except that the full 16-byte MD5 digest is the key.
     */
    private static String decryptBlowfish(String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(2, secretKeySpec);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * Base64-decodes s, then XORs each char with s2 repeated. With a five-char key, char 6 uses
     * key char 1, because 6 % 5 = 1.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = 0;
        for (final char c : s.toCharArray()) {
            sb.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
        }
        return sb.toString();
    }

    /**
     * Modes 0, 1 and 3, and any unknown value, all fall back to the off text.
     */
    public static String getModeLabel(final int mode) {
        if (mode == 2) {
            return strings[29];
        }
        if (mode == 4) {
            return strings[2];
        }
        return LanguageLoader.offText();
    }

    /**
     * Both texts are fetched before the choice, so LanguageLoader is asked for both on every call.
     */
    public static String getOnOffLabel(final boolean on) {
        final String onText = LanguageLoader.onText();
        final String offText = LanguageLoader.offText();
        String label;
        if (on) {
            label = onText;
        } else {
            label = offText;
        }
        return label;
    }

    /**
     * Values between table entries round up. For example, 0.6 gives index 1, and 4.0 gives the
     * last label.
     */
    public static String getScaleLabel(final float value) {
        return lookupLabel(value, ShaderOptionsScreen.scaleValues, ShaderOptionsScreen.scaleLabels);
    }

    public static String getSmallScaleLabel(final float value) {
        return lookupLabel(value, ShaderOptionsScreen.smallScaleValues, ShaderOptionsScreen.smallScaleLabels);
    }

    /**
     * labels must be at least as long as values, because findIndex can return any index of values.
     */
    public static String lookupLabel(final float value, final float[] values, final String[] labels) {
        return labels[findIndex(value, values)];
    }

    // Index of the first value not below target, or the last index if there is none.
    public static int findIndex(final float target, final float[] values) {
        // A NaN target fails every comparison and so returns the last index. An empty array
        // returns -1, which makes lookupLabel throw.
        for (int i = 0; i < values.length; ++i) {
            if (values[i] >= target) {
                return i;
            }
        }
        return values.length - 1;
    }

    public static int getOsType() {
        // The system property's name is strings[20], and a missing property makes toLowerCase
        // throw. The tests run in order and the first substring match wins. Results 3 and 4 each
        // have two matching substrings, and 0 means nothing matched.
        final String lowerCase = System.getProperty(ShaderOptionsScreen.strings[20]).toLowerCase();
        if (lowerCase.contains(ShaderOptionsScreen.strings[6])) {
            return 1;
        }
        if (lowerCase.contains(ShaderOptionsScreen.strings[18])) {
            return 2;
        }
        if (lowerCase.contains(ShaderOptionsScreen.strings[8])) {
            return 3;
        }
        if (lowerCase.contains(ShaderOptionsScreen.strings[24])) {
            return 3;
        }
        if (lowerCase.contains(ShaderOptionsScreen.strings[35])) {
            return 4;
        }
        if (lowerCase.contains(ShaderOptionsScreen.strings[21])) {
            return 4;
        }
        return 0;
    }

    /**
     * Public so other classes can draw through this screen's s_2 with b.
     */
    public void drawString(final String text, final int x, final int y, final int color) {
        this.b(this.s_2, text, x, y, color);
    }

    /**
     * Returns w, the same object this screen calls I() and a(parent) on.
     */
    public net.minecraft.client.N getSharedWorld() {
        return this.w;
    }
}
