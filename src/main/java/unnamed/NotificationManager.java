/*
 * Queues notifications and draws them as sliding boxes stacked upward from near the bottom-right
 * of the HUD. The static initializer first decrypts two packed strings through initStrings and
 * splits them into four icon paths, one per NotificationType. show adds an entry to a
 * copy-on-write list. On each call, renderNotifications walks that list, moves every entry toward
 * its target, removes expired ones, and paints a background, icon, text and a shrinking progress
 * bar.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ar.p;
import net.minecraft.at.m;
import net.minecraft.client.a.t;
import net.minecraft.client.b.bz;

import org.lwjgl.opengl.GL11;

public class NotificationManager implements Drawable {

    /**
     * Copy-on-write, so renderNotifications can remove entries while iterating its snapshot, and
     * adds made during a render do not break the loop.
     */
    private static final List<MenuEntry> notifications;
    /**
     * Filled by initStrings with two decrypted strings and read only by the static initializer.
     */
    private static String[] decodedStrings;
    /**
     * Four texture paths, indexed in renderNotifications as 0 error, 1 success, 2 warning and 3
     * info.
     */
    private static final String[] iconPaths;

    static {
        // Must run first: it fills decodedStrings, which the loop below reads.
        initStrings();
        final String[] decoded = new String[4];
        int count = 0;
        // each packed string holds segments, every segment after the first prefixed by its length char
        for (int source = 0; source < 2; source++) {
            final String packed = decodedStrings[source];
            // Each source has its own XOR key and first segment length. ' ' is 32 and '"' is 34,
            // so source 0 opens with a 32-char segment.
            final int key = source == 0 ? 29 : 120;
            int segmentLength = source == 0 ? ' ' : '"';
            int pos = -1;
            while (true) {
                // pos starts at -1, so this lands on index 0 the first time and later steps past
                // the length char. For example, a 32-char first segment spans indices 0 to 31, the
                // next length sits at 32, and the next segment's text starts at 33.
                pos++;
                final char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    final int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 95;
                            break;
                        case 1:
                            mask = 106;
                            break;
                        case 2:
                            mask = 108;
                            break;
                        case 3:
                            mask = 124;
                            break;
                        case 4:
                            mask = 60;
                            break;
                        case 5:
                            mask = 62;
                            break;
                        default:
                            mask = 85;
                            break;
                    }
                    // XOR with key ^ mask, where the mask cycles through seven values by position
                    // within the segment.
                    chars[j] ^= key ^ mask;
                }
                // decoded holds four strings, so both sources together may yield at most four
                // segments, and rendering reads all four indices.
                decoded[count++] = new String(chars).intern();
                pos += segmentLength;
                if (pos >= packed.length()) {
                    break;
                }
                segmentLength = packed.charAt(pos);
            }
        }
        iconPaths = decoded;
        notifications = new CopyOnWriteArrayList<>();
    }

    /**
     * Seconds become milliseconds for MenuEntry, so 3 becomes 3000. Values above 2147483 overflow
     * int.
     */
    public static void show(final String title, final String desc, final int timeInSeconds, final NotificationType type) {
        NotificationManager.notifications.add(new MenuEntry(title, desc, type, timeInSeconds * 1000, ColoredRect.notificationFont));
    }

    private static String decrypt(final String data, final String key) {
        try {
            final String keyAlgorithm = "Blowfish";
            // The 16-byte MD5 digest of the key's UTF-8 bytes serves as the Blowfish key.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), keyAlgorithm);
            final Cipher instance = Cipher.getInstance("Blowfish");
            // 2 is the value of Cipher.DECRYPT_MODE.
            final int decryptMode = 2;
            instance.init(decryptMode, keySpec);
            // data is Base64 text; its decoded bytes are decrypted and read back as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure returns null, which makes packed.substring throw in the static
            // initializer.
            return null;
        }
    }

    public static void renderNotifications(final bz resolution) {
        if (!Client.instance.moduleManager.getModule(HudInfo.class).isEnabled()) {
            return;
        }
        if (NotificationManager.notifications.isEmpty()) {
            return;
        }
        final int height = resolution.e();
        final int right = resolution.c() + 10;
        // y begins 60 above the value from resolution.e() and moves 35 up per entry when more than
        // one is queued.
        int y = height - 60;
        for (final MenuEntry entry : NotificationManager.notifications) {
            final AnimatedPoint position = entry.getPosition();
            // Box width is computeWidth plus 40 (the text starts 40 in from x) plus half the label
            // width in the default font.
            final int width = entry.computeWidth() + 40 + ColoredRect.font.getStringWidth(entry.getLabel()) / 2;
            // Entries slide toward right - width until elapsed reaches getWidth minus 100. With
            // 3000, the slide-out starts past 2900, and removal waits until elapsed exceeds 3500.
            if (!entry.getLayout().hasElapsed(entry.getWidth() - 100)) {
                position.animateTo(right - width, y, 0.12f, 5.0f);
            } else {
                // slide out, then drop the entry once it has run past its time
                position.animateTo(right, (float) entry.getPosition().getY(), 0.12f, 5.0f);
                // Removal also needs mc.e_2 and mc.a7 to be non-null. Removing inside the loop
                // works because the copy-on-write iterator keeps its snapshot.
                if (mc.e_2 != null && mc.a7 != null
                        && entry.getLayout().getElapsed() > entry.getWidth() + 500) {
                    NotificationManager.notifications.remove(entry);
                }
            }
            final float x = (float) position.getX();
            final float top = (float) position.getY();
            t.r();
            t.F();
            // A translucent background 28 high, spanning from the animated x to the right edge.
            RenderUtils.drawFilledRect(x, top, right, top + 28.0f, new Color(6, 6, 6, 175).getRGB());
            // The type picks both the icon index and its tint; a type other than these four draws
            // no icon.
            if (entry.getParent() == NotificationType.ERROR) {
                RenderUtils.drawTexture(new p(NotificationManager.iconPaths[0]), x + 4.0f, top + 2.0f, 26.0f, 23.0f, new Color(255, 100, 100));
            } else if (entry.getParent() == NotificationType.INFO) {
                RenderUtils.drawTexture(new p(NotificationManager.iconPaths[3]), x + 4.0f, top + 2.0f, 26.0f, 23.0f, Color.WHITE);
            } else if (entry.getParent() == NotificationType.SUCCESS) {
                RenderUtils.drawTexture(new p(NotificationManager.iconPaths[1]), x + 4.0f, top + 2.0f, 26.0f, 23.0f, new Color(100, 255, 100));
            } else if (entry.getParent() == NotificationType.WARNING) {
                RenderUtils.drawTexture(new p(NotificationManager.iconPaths[2]), x + 4.0f, top + 2.0f, 26.0f, 23.0f, new Color(255, 211, 53));
            }
            // With simpleFont on, the plain font is used and the label sits 2 higher.
            if (!HudSettings.simpleFont.isEnabled()) {
                ColoredRect.titleFont.drawText(m.BOLD + entry.getTitle(), x + 40.0f, top + 4.0f, -1);
                ColoredRect.descriptionFont.drawText(entry.getLabel(), x + 40.0f, top + 17.0f, new Color(245, 245, 245).getRGB());
            } else {
                ColoredRect.font.drawString(m.BOLD + entry.getTitle(), x + 40.0f, top + 4.0f, -1);
                ColoredRect.font.drawString(entry.getLabel(), x + 40.0f, top + 15.0f, new Color(245, 245, 245).getRGB());
            }
            // The scissor limits the bar to the box area plus 10 past the right edge.
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            RenderUtils.enableScissor(x, top, right + 10, top + 30.0f);
            // The bar ends at x plus width scaled by the remaining fraction of getWidth, plus 5.
            // For example, width 200 halfway through 3000 gives x + 105. It fills the box's bottom
            // row in the type's color.
            RenderUtils.drawFilledRect(x, top + 28.0f - 1.0f, x + (float) width * (entry.getWidth() - entry.getLayout().getElapsed()) / entry.getWidth() + 5.0f, top + 28.0f, entry.getParent().getColor());
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            t.d();
            // With two or more entries, each one moves the next 35 higher.
            if (NotificationManager.notifications.size() > 1) {
                y -= 35;
            }
        }
    }

    private static void initStrings() {
        (NotificationManager.decodedStrings = new String[2])[0] = decrypt("XGGUom+8+nh7kKJfyKVdLQUjXuE92++08HqbQbKZAQ/onkMXZ0IWfkJJrI5mUZgFMloI78zro5TyRKwdjJv05Ks5nP1rX8gr", "TpbEk");
        NotificationManager.decodedStrings[1] = decrypt("s2S+7jYAurVrECRNge/eZlvUz5/41hWCr3mt60CLfen+uTg+UgaEginX4XYowLDqD//WX9dnCJsSrnDaLjwB6MzU/Y1F4Vfh", "NdVyT");
    }
}
