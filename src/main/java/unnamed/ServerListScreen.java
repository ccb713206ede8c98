/*
 * Builds and runs a settings screen: h() lays out a grid of option buttons from GlState, limited
 * to one category when a filter text is given, plus two bottom buttons with ids 201 and 200.
 * Clicks reset, advance or step back a setting, or open a nested screen of the same class for a
 * ModuleLabel entry; each change rebuilds every button label and sets refreshPending. The pending
 * changes are saved and applied once, either on button 200 or when l() runs. Rendering shows a
 * tooltip panel for the hovered setting after the mouse has rested. The string tables used for
 * labels are filled once when the class loads.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

public class ServerListScreen extends EntryListWidget {
    public static final String ENTRY_LABEL;
    private final net.minecraft.client.l.g previousScreen;
    private final B minecraft;
    public static final String SERVER_SUFFIX;
    public static final String SERVER_PREFIX;
    /**
     * Time in milliseconds of the last mouse move larger than 5 pixels; drawTooltip waits 700 ms
     * after it.
     */
    private long lastUpdateTime;
    /**
     * Category passed to GlState for both the column count and the settings list; null means the
     * unfiltered list.
     */
    private String filterText;
    /**
     * Heading drawn in place of title; it is set only by the category constructor, when the
     * category is not null.
     */
    private String hoverText;
    protected String title;
    /**
     * Holds the 18 strings produced by the static initializer, in the order they were decoded.
     */
    private static final String[] STRINGS;
    private int lastMouseX;
    private int lastMouseY;
    /**
     * Six strings filled by initStrings, which must run before the static initializer reads
     * indexes 3 to 5.
     */
    private static String[] decodedStrings;
    /**
     * Set by any setting change and cleared only right after GlState.saveSettings, so changes are
     * saved at most once per batch.
     */
    private boolean refreshPending;

    private static StateException unwrap(StateException ex) {
        return ex;
    }

    /**
     * The key is the full digest of the password's UTF-8 bytes. The data is Base64-decoded,
     * decrypted and read back as UTF-8, using the cipher and digest named by the given algorithm
     * strings.
     */
    private static String decryptDesWithDigestKey(String data, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            javax.crypto.Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception error) {
            // Any failure yields null, so the matching decodedStrings slot is null rather than the
            // class failing to load.
            error.printStackTrace();
            return null;
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        OptionSetting.getGuardArray();
        this.j();
        if (this.hoverText != null) {
            // The text is centred on x = l_2 / 2 at y = 15 in white (0xFFFFFF).
            this.b(this.s_2, this.hoverText, this.l_2 / 2, 15, 16777215);
        } else {
            this.b(this.s_2, this.title, this.l_2 / 2, 15, 16777215);
        }
        super.a(mouseX, mouseY, partialTicks);
        // The last position is updated only after a move of more than 5 pixels on either axis. For
        // example, from (100,100) a move to (103,104) keeps the old position and draws the
        // tooltip, while a move to (107,100) records the new point and restarts the delay.
        if (Math.abs(mouseX - this.lastMouseX) > 5 || Math.abs(mouseY - this.lastMouseY) > 5) {
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
        } else {
            this.drawTooltip(mouseX, mouseY, this.x_2);
            return;
        }
        // the hover delay restarts whenever the mouse moves
        this.lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Indexes 0 and 1 use decryptDes, index 2 uses the full-digest key, and indexes 3 to 5 use the
     * Base64 and XOR decoder.
     */
    private static void initStrings() {
        decodedStrings = new String[6];
        decodedStrings[0] = ServerListScreen.decryptDes("", "");
        decodedStrings[1] = ServerListScreen.decryptDes("", "");
        decodedStrings[2] = ServerListScreen.decryptDesWithDigestKey("", "");
        decodedStrings[3] = ServerListScreen.decodeBase64Xor("", "");
        decodedStrings[4] = ServerListScreen.decodeBase64Xor("",
                "");
        decodedStrings[5] = ServerListScreen.decodeBase64Xor("",
                "");
    }

    @Override
    protected void onEntryClicked(net.minecraft.client.b.i listEntry) {
        OptionSetting.getGuardArray();
        if (!(listEntry instanceof OptionWidget)) {
            return;
        }
        OptionSetting setting = ((OptionWidget) listEntry).getSetting();
        if (this.g()) {
            setting.reset();
        } else {
            setting.previous();
        }

        // Labels are rebuilt for every button, not only the clicked one, since applyValues on
        // composite settings may change other entries.
        this.refreshButtonLabels();
        this.refreshPending = true;
    }

    /**
     * The minecraft argument is what w.a receives when button 200 is pressed. A nested screen
     * passes its creating screen here, so leaving it returns one level up.
     */
    public ServerListScreen(B minecraft, net.minecraft.client.l.g parent) {
        this.lastMouseX = 0;
        this.lastMouseY = 0;
        this.lastUpdateTime = 0L;
        this.filterText = null;
        this.hoverText = null;
        this.refreshPending = false;
        // A placeholder title; h() replaces it with a translated one.
        this.title = ServerListScreen.STRINGS[15];
        this.minecraft = minecraft;
        this.previousScreen = parent;
    }

    /**
     * Builds the button text label + STRINGS[16] + info + the encoded current value. The info part
     * is decodedStrings[0] when the setting is unchanged, otherwise the display text of its
     * current value. ModuleLabel entries get only the label plus STRINGS[0].
     */
    public static String formatServerLabel(OptionSetting setting, int width) {
        OptionSetting.getGuardArray();
        String label = setting.getTitle();
        if (!(setting instanceof ModuleLabel)) {
            final net.minecraft.client.b.aS fontRenderer = Logger2.b().al;
            final String prefix = ServerListScreen.STRINGS[16]
                    + LanguageLoader.offText();
            final int labelWidth = fontRenderer.c(prefix);
            // The label is cut one character at a time until startX plus its pixel width is below
            // width. For example, with width 150 and a prefix 40 pixels wide, startX is 45, so the
            // label must measure under 105 pixels or become empty.
            int startX = labelWidth + 5;
            while (startX + fontRenderer.c(label) >= width && label.length() > 0) {
                label = label.substring(0, label.length() - 1);
            }
            String info;
            if (!setting.isChanged()) {
                info = ServerListScreen.decodedStrings[0];
            } else {
                info = setting.getDisplayText(setting.getCurrent());
            }
            return label + ServerListScreen.STRINGS[16] + info + setting.encode(setting.getCurrent());
        }
        final ModuleLabel title = (ModuleLabel) setting;
        return label + ServerListScreen.STRINGS[0];
    }

    static {
        // This must come first: the segment decoder below reads its input from decodedStrings[4]
        // and [5].
        initStrings();
        SERVER_PREFIX = ServerListScreen.decodedStrings[3];
        final String[] strings = new String[18];
        int n = 0;
        String encoded = ServerListScreen.decodedStrings[4];
        int length = encoded.length();
        int segmentLength = 3;
        int seed = 75;
        boolean lastPart = false;
        int position = -1;
        // each segment is prefixed by its length and xor-decoded with the seed and a rotating mask
        while (true) {
            // position starts at -1, so the first segment is chars 0 to 2. After that, position
            // points at a length character and the increment skips past it. For example, position
            // 3 holds the length of the next segment, which starts at index 4.
            ++position;
            final char[] charArray = encoded.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                final int mask;
                switch (index % 7) {
                    case 0:
                        mask = 92;
                        break;
                    case 1:
                        mask = 18;
                        break;
                    case 2:
                        mask = 96;
                        break;
                    case 3:
                        mask = 123;
                        break;
                    case 4:
                        mask = 81;
                        break;
                    case 5:
                        mask = 72;
                        break;
                    default:
                        mask = 73;
                        break;
                }
                charArray[index] = (char) (charArray[index] ^ (seed ^ mask));
            } while (++index < charArray.length);
            // The strings are interned and stored in decoding order. Other code reads them by
            // fixed index, so the order of segments fixes their meaning.
            strings[n++] = new String(charArray).intern();
            if ((position += segmentLength) < length) {
                // The character is used by its numeric code as the next segment's length.
                segmentLength = encoded.charAt(position);
                continue;
            }
            // The loop ends after the second input string is used up. The second input is read
            // with a first segment length of 2 and seed 57 instead of 3 and 75.
            if (lastPart) {
                break;
            }
            encoded = ServerListScreen.decodedStrings[5];
            length = encoded.length();
            segmentLength = 2;
            seed = 57;
            position = -1;
            lastPart = true;
        }
        STRINGS = strings;
        final String[] array2 = ServerListScreen.STRINGS;
        // These constants are assigned only after STRINGS is complete, since they are copied from
        // it.
        SERVER_SUFFIX = array2[10];
        ENTRY_LABEL = array2[6];
    }

    /**
     * A null category leaves hoverText null, so the plain title is drawn. Otherwise the heading is
     * the translation of STRINGS[1] plus the category, falling back to the category text itself.
     */
    public ServerListScreen(B minecraft, net.minecraft.client.l.g parent, String category) {
        this(minecraft, parent);
        OptionSetting.getGuardArray();
        this.filterText = category;
        if (category == null) {
            return;
        }
        this.hoverText = LanguageLoader.translateOrDefault(ServerListScreen.STRINGS[1] + category, category);
    }

    /**
     * The input is Base64-decoded to a UTF-8 string, then each char is XORed with the key char at
     * the same index modulo the key length. With a 3-char key, char 4 uses key char 1.
     */
    private static String decodeBase64Xor(String encodedData, String key) {
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = 0;
        final char[] array;
        for (int i = (array = encodedData.toCharArray()).length, n = 0; n < i; ++n, ++index) {
            final char encodedChar = array[n];
            final char decodedChar = (char) (encodedChar ^ keyChars[index % keyChars.length]);
            builder.append(decodedChar);
        }
        return builder.toString();
    }

    private String[] splitLines(String text) {
        OptionSetting.getGuardArray();
        // Empty text returns no lines before any prefix is removed or any split is done.
        if (text.length() <= 0) {
            return new String[0];
        }
        text = PatternMatcher
                .removePrefix(text, ServerListScreen.STRINGS[7]);
        // String.split treats STRINGS[12] as a regular expression and drops trailing empty parts.
        final String[] parts = text.split(ServerListScreen.STRINGS[12]);
        int i = 0;
        int length;
        for (length = parts.length; i < length; ++i) {
            // Each part is trimmed, given the STRINGS[13] prefix and then decorated with
            // decodedStrings[2].
            parts[i] = ServerListScreen.STRINGS[13] + parts[i].trim();
            parts[i] = PatternMatcher.decorate(parts[i], ServerListScreen.decodedStrings[2]);
        }
        return parts;
    }

    @Override
    public void l() {
        OptionSetting.getGuardArray();
        super.l();
        // It runs the same save, clear, apply sequence as button 200, so changes not saved by that
        // button are saved here.
        if (this.refreshPending) {
            GlState.saveSettings();
            this.refreshPending = false;
            GlState.applySettings();
        }
    }

    /**
     * Only OptionWidget entries are touched, so the two plain bottom buttons keep their text. Each
     * label is fitted to that widget's own e() width.
     */
    private void refreshButtonLabels() {
        OptionSetting.getGuardArray();
        final Iterator iterator = this.x_2.iterator();
        while (iterator.hasNext()) {
            final net.minecraft.client.b.i button = (net.minecraft.client.b.i) iterator.next();
            if (!(button instanceof OptionWidget)) {
                continue;
            }
            final OptionWidget entry = (OptionWidget) button;
            final OptionSetting setting = entry.getSetting();
            if (setting instanceof CompositeNode) {
                ((CompositeNode) setting).applyValues();
            }
            entry.l = formatServerLabel(setting,
                    entry.e());
            entry.onReset();
        }
    }

    private void drawTooltip(int mouseX, int mouseY, List entryList) {
        OptionSetting.getGuardArray();
        final int hoverDelay = 700;
        // The tooltip is drawn only once 700 ms have passed since lastUpdateTime, which the render
        // method resets on each larger mouse move.
        if (System.currentTimeMillis() < this.lastUpdateTime + hoverDelay) {
            return;
        }
        final int panelWidth = 150;
        // The panel is 300 pixels wide, centred on the screen.
        int panelLeft = this.l_2 / 2 - panelWidth;
        int panelTop = this.m_2 / 6 - 7;
        final int lineHeight = 11;
        // keep the panel out of the upper area while the mouse is there
        if (mouseY <= panelTop + 98) {
            // For example, with m_2 = 240 the panel top is 33. A mouse at y = 120 is at or above
            // 131, so the panel moves to 138 and its bottom to 232.
            panelTop += 105;
        }
        final int panelRight = panelLeft + 2 * panelWidth;
        final int panelBottom = panelTop + 84 + 10;
        final net.minecraft.client.b.i entry = findEntryAt(entryList, mouseX, mouseY);
        if (!(entry instanceof OptionWidget)) {
            return;
        }
        final OptionSetting setting = ((OptionWidget) entry).getSetting();
        // The full panel width of 300 is used as the wrap width.
        String[] lines = buildTooltipLines(setting, panelRight - panelLeft);
        if (lines == null) {
            return;
        }
        final int fillColor = -536870912;
        a(panelLeft, panelTop, (double) panelRight, (double) panelBottom, fillColor, fillColor);
        for (int i = 0; i < lines.length; ++i) {
            final String line = lines[i];
            // Lines ending in decodedStrings[1] get a different text color. Lines are spaced 11
            // pixels apart, starting 5 pixels inside the panel.
            final int textColor = line.endsWith(ServerListScreen.decodedStrings[1]) ? 16719904 : 14540253;
            this.s_2.d(line, panelLeft + 5, panelTop + 5 + i * lineHeight, textColor);
        }
    }

    @Override
    protected void a(net.minecraft.client.b.i button) {
        OptionSetting.getGuardArray();
        // Disabled buttons are ignored. h() sets q from setting.isActive().
        if (!button.q) {
            return;
        }
        final int buttonId = button.r_2;
        // Buttons with ids below 200 that are not OptionWidget entries fall through with no
        // effect.
        if (buttonId >= 200 || button instanceof OptionWidget) {
            if (buttonId < 200 && button instanceof OptionWidget) {
                final OptionSetting setting = ((OptionWidget) button).getSetting();
                if (setting instanceof ModuleLabel) {
                    final String categoryName = setting.getName();
                    // The nested screen shows only the settings of this category and returns to
                    // this screen.
                    final ServerListScreen subScreen = new ServerListScreen(this, this.previousScreen, categoryName);
                    this.w.a(subScreen);
                    return;
                }
                if (this.g()) {
                    setting.reset();
                } else {
                    setting.next();
                }
                this.refreshButtonLabels();
                this.refreshPending = true;
            } else if (buttonId == 201) {
                // refreshPending is set only inside the loop, so an empty settings list leaves it
                // unchanged.
                for (OptionSetting target : GlState.flattenSettings(GlState.getRootSettings())) {
                    target.reset();
                    this.refreshPending = true;
                }

                this.refreshButtonLabels();
            }

            // Only id 200 goes on to save the pending changes and switch to the stored screen.
            if (buttonId != 200) {
                return;
            }
            if (this.refreshPending) {
                GlState.saveSettings();
                this.refreshPending = false;
                GlState.applySettings();
            }

            this.w.a(this.minecraft);
            return;
        }
    }

    @Override
    public void h() {
        OptionSetting.getGuardArray();
        // The translated title replaces the constructor's placeholder each time the layout is
        // built.
        this.title = net.minecraft.client.D.p.a(ServerListScreen.STRINGS[11], new Object[0]);
        final int columns = 2;
        final int firstButtonId = 100;
        final int rowHeight = 20;
        final int bottomBarY = this.l_2 - 130;
        final int bottomButtonSpacing = 120;
        final int bottomButtonHeight = 20;
        final int topY = 30;
        // Although named rows, this value is used as the column count. It is raised to t.f of one
        // ninth of the entry count when that is larger.
        int requiredRows = GlState.getColumnCount(this.filterText, columns);
        final OptionSetting[] entries = GlState.getSettings(this.filterText);
        if (entries != null) {
            int neededRows = net.minecraft.k.t.f(entries.length / 9.0);
            if (requiredRows < neededRows) {
                requiredRows = neededRows;
            }
            final int maxWidth = 200;
            for (int j = 0; j < entries.length; ++j) {
                final OptionSetting setting = entries[j];
                if (setting == null) {
                    continue;
                }

                if (!setting.isVisible()) {
                    continue;
                }

                // Entries fill row by row. Skipped null or invisible entries still use up their
                // index j, which leaves a gap in the grid and an unused id.
                final int column = j % requiredRows;
                final int row = j / requiredRows;

                final int contentWidth = Math.min(this.l_2 / requiredRows, maxWidth);
                // For example, with l_2 = 480 and 2 columns, each cell is min(240, 200) = 200 wide
                // and the offset is 40. Entry 3 then lands in column 1, row 1, at x = 5 + 200 + 40
                // = 245 and y = 50, with width 190.
                final int centeringOffset = (this.l_2 - contentWidth * requiredRows) / 2;
                final int centeringMargin = 5;
                final int x = centeringMargin + column * contentWidth + centeringOffset;
                final int baseY = topY + row * rowHeight;

                // Use a small margin for buttons
                final int buttonMargin = 10;
                final int widgetWidth = contentWidth - buttonMargin;
                final String label = formatServerLabel(setting,
                        widgetWidth);

                OptionWidget button;
                // A slider is used when GlState reports one for this setting's name; otherwise a
                // plain option widget is created. Both get id 100 + j.
                if (GlState.hasSlider(setting.getName())) {
                    button = new OptionSlider(firstButtonId + j, x, baseY, widgetWidth,
                            bottomButtonHeight, setting, label);
                } else {
                    button = new OptionWidget(firstButtonId + j, x, baseY,
                            widgetWidth, bottomButtonHeight, setting, label);
                }

                button.q = setting.isActive();
                this.x_2.add(button);
            }

        }
        // The reset-all button (201) sits left of centre and the save-and-leave button (200) right
        // of centre, both at y = m_2 / 6 + 179.
        this.x_2.add(
                new net.minecraft.client.b.i(201, this.l_2 / 2 - bottomButtonSpacing - 20, this.m_2 / 6 + 168 + 11,
                        bottomButtonSpacing, bottomButtonHeight,
                        net.minecraft.client.D.p.a(ServerListScreen.STRINGS[3], new Object[0])));
        this.x_2.add(new net.minecraft.client.b.i(200, this.l_2 / 2 + 20, this.m_2 / 6 + 168 + 11, bottomButtonSpacing,
                bottomButtonHeight, net.minecraft.client.D.p.a(ServerListScreen.STRINGS[2], new Object[0])));
    }

    /**
     * Only the first 8 digest bytes form the key, as DES requires. The bare "DES" transformation
     * uses the provider's default mode and padding. Failures return null.
     */
    private static String decryptDes(String encryptedData, String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(password.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
            javax.crypto.Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }

    private String[] wrapLines(int width, List<String> lines) {
        OptionSetting.getGuardArray();
        final net.minecraft.client.b.aS fontRenderer = Logger2.b().al;
        final List<String> wrapped = new ArrayList<>();
        for (int i = 0; i < lines.size(); ++i) {
            final String line = lines.get(i);
            // Null and empty lines are dropped so that they do not add blank rows to the tooltip.
            if (line != null && line.length() > 0) {
                // Each remaining line expands into the pieces fontRenderer.b returns for the
                // width, keeping their order.
                for (final String part : fontRenderer.b(line, width)) {
                    wrapped.add(part);
                }
            }
        }
        return wrapped.toArray(new String[wrapped.size()]);
    }

    private String[] buildTooltipLines(OptionSetting setting, int width) {
        OptionSetting.getGuardArray();
        // Returning null makes drawTooltip draw no panel for composite settings.
        if (setting instanceof CompositeNode) {
            return null;
        }
        final String title = setting.getTitle();
        // The info lines come from the setting's encrypted name, decrypted by Logger2, trimmed and
        // split by splitLines.
        final String[] infoLines = this.splitLines(Logger2.decrypt(setting.getEncryptedName()).trim());
        String categoryLine = null;

        // This line and the two optional lines below appear only when previousScreen.aL is true.
        // This one also needs the title to differ from the setting's name.
        if (!title.equals(setting.getName()) && this.previousScreen.aL) {
            categoryLine = new StringBuilder().append(ServerListScreen.STRINGS[9])
                    .append(LanguageLoader.translate(ServerListScreen.STRINGS[4]))
                    .append(ServerListScreen.STRINGS[14]).append(setting.getName()).toString();
        }

        String extraValues = null;

        if (setting.getExtraValues() != null && this.previousScreen.aL) {
            extraValues = new StringBuilder().append(ServerListScreen.STRINGS[5])
                    .append(LanguageLoader.translate(ServerListScreen.STRINGS[17]))
                    .append(ServerListScreen.STRINGS[16]).append(Logger2.join(setting.getExtraValues())).toString();
        }
        String defaultValue = null;
        String rawValue;
        if (setting.getDefaultValue() != null && this.previousScreen.aL) {
            // An inactive setting shows the translated STRINGS[8] in place of its encoded default
            // value.
            if (setting.isActive()) {
                rawValue = setting.encode(setting.getDefaultValue());
            } else {
                rawValue = LanguageLoader.translate(ServerListScreen.STRINGS[8]);
            }
            defaultValue = new StringBuilder().append(ServerListScreen.STRINGS[5])
                    .append(LanguageLoader.localizeKey2())
                    .append(ServerListScreen.STRINGS[16]).append(rawValue).toString();
        }
        // The fixed order is title, info lines, name line, extra values, then default value, with
        // absent lines left out.
        final List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.addAll(Arrays.asList(infoLines));
        if (categoryLine != null) {
            lines.add(categoryLine);
        }
        if (extraValues != null) {
            lines.add(extraValues);
        }
        if (defaultValue != null) {
            lines.add(defaultValue);
        }
        return this.wrapLines(width, lines);
    }
}
