/*
 * Draws a hover tooltip for a screen's entries. drawTooltip tracks the pointer per instance, and
 * once it has stayed within 5 pixels for 700 ms it takes the entry under it. If that entry is
 * Configurable, it looks up to ten translated lines keyed by the entry's style and draws them on a
 * filled box. The static block builds the constants array and the key separator before any lookup
 * uses them. Lines ending with constants[0] are drawn in a second colour.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class ScreenHelper {

    private net.minecraft.client.b.B screen = null;
    private int lastMouseX = 0;
    private int lastMouseY = 0;
    private long lastUpdate = 0;
    /**
     * Placed between the style key and the line number in each translation lookup.
     */
    private static final String keySeparator;

    static {
        // Must run first because the separator is derived from constants[1].
        initConstants();
        // Decode the separator with a rotating xor key.
        char[] chars = ScreenHelper.constants[1].toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 2;
                    break;
                case 4:
                    key = 11;
                    break;
                case 5:
                    key = 30;
                    break;
                default:
                    key = 57;
                    break;
            }
            // Each character is xored with 16 ^ key, where the key cycles with period 7 over the
            // character index.
            chars[i] = (char) (chars[i] ^ (16 ^ key));
            i++;
        } while (i < chars.length);
        keySeparator = new String(chars).intern();
    }

    public ScreenHelper(net.minecraft.client.b.B screen) {
        this.screen = screen;

    }

    /**
     * Returns the first entry whose half-open rectangle holds the point, for example an entry at
     * p_2 = 10 with width 20 covers x from 10 through 29. It returns null if none matches or if
     * the Flags state is non-zero.
     */
    private net.minecraft.client.b.i findEntryAt(int mouseX, int mouseY, List entries) {
        int flag = Flags.getState();
        for(int i = 0; i < entries.size(); ++i) {
            net.minecraft.client.b.i entry = (net.minecraft.client.b.i)entries.get(i);
            int entryWidth = net.minecraft.client.b.aY.b_5(entry);
            int entryHeight = net.minecraft.client.b.aY.a_5(entry);
            if (flag != 0) break;
            boolean hovering = mouseX >= entry.p_2;
            hovering = hovering && mouseY >= entry.m;
            hovering = hovering && mouseX < entry.p_2 + entryWidth;
            hovering = hovering && mouseY < entry.m + entryHeight;

            if (hovering) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Base64-decodes the text as UTF-8, then xors each character with the key character at the
     * same index modulo the key length, so with a 3-character key the fourth character reuses the
     * first key character.
     */
    private static String decrypt(String text, String key) {
        String encrypted = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int keyIndex = 0;
        for(char c : encrypted.toCharArray()) {
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return result.toString();
    }

    /**
     * Looks up key, separator, 1 through 10, stopping at the first missing line. It returns null
     * when nothing is found, and the caller then skips drawing. A non-zero Flags state instead
     * returns what has been collected so far, which can be an empty array rather than null.
     */
    private static String[] collectLines(String key) {
        int flag = Flags.getState();
        List lines = new ArrayList();

        for (int i = 0; i < 10; i++) {
            String line = LanguageLoader.translateOrDefault(key + keySeparator + (i + 1), null);

            if (flag != 0) {
                return (String[]) lines.toArray(new String[lines.size()]);
            }
            if (line == null) {
                break;
            }

            lines.add(line);
        }

        return lines.size() > 0 ? (String[]) lines.toArray(new String[lines.size()]) : null;
    }

    private static String[] getLines(net.minecraft.client.l.b itemStack) {
        return collectLines(itemStack.c());
    }

    private static String[] constants;

    static private void initConstants() {
        constants = new String[]{decrypt("", ""),decrypt("", "")};
    }

    public void drawTooltip(int mouseX, int mouseY, List entries) {
        int flag = Flags.getState();
        if (flag == 0) {
            // While the pointer stays within 5 pixels, the method returns before resetting
            // lastUpdate, so the delay keeps counting from when the pointer settled.
            if (Math.abs(mouseX - this.lastMouseX) <= 5 && Math.abs(mouseY - this.lastMouseY) <= 5) {
                // The tooltip only shows once the mouse has rested for the delay.
                int delay = 700;
                if (System.currentTimeMillis() >= this.lastUpdate + delay) {
                    int x = this.screen.l_2 / 2 - 150;
                    int y = this.screen.m_2 / 6 - 7;
                    // The box is 94 pixels tall from y. A pointer at or above y + 98 moves it 105
                    // pixels down.
                    if (mouseY <= y + 98) {
                        y += 105;
                    }
                    int width = 300;
                    int height = 84 + 10;
                    net.minecraft.client.b.i entry = this.findEntryAt(mouseX, mouseY, entries);
                    if (entry instanceof Configurable) {
                        net.minecraft.client.l.b itemStack = ((Configurable)entry).getStyle();
                        String[] lines = getLines(itemStack);
                        if (lines == null) {
                            return;
                        }

                        net.minecraft.client.b.aY.a(x, y, x + width, y + height, -536870912);
                        int padding = 5;

                        for(int i = 0; i < lines.length; ++i) {
                            String line = lines[i];
                            int color = 14540253;

                            if (line.endsWith(constants[0])) {
                                color = 16719904;
                            }

                            // Successive lines sit 11 pixels apart, inset by the padding from the
                            // box corner.
                            net.minecraft.client.N.j().al.d(line, x + padding, y + padding + i * 11, color);
                        }
                    }
                }

                return;
            }

            // A larger move records the new position and falls through to restart the delay timer.
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
        }

        this.lastUpdate = System.currentTimeMillis();
    }
}
