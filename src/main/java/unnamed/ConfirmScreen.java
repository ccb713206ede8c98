/*
 * Shows a heading above a message wrapped into lines, with one button whose label comes from D.p.a
 * given a key decoded once when the class loads. Pressing the button passes the stored parent
 * screen to Logger2.b().a. suspendButtons turns every button off and sets a counter, and each n()
 * call counts it down until reaching zero turns them back on. Throughout, a zero from
 * FieldHandle.verifyState cuts each loop short after its first pass.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

public class ConfirmScreen extends B
{
    /** Parent Screen */
    private final B parentScreen;
    /** First line of the display */
    private final String heading;
    private final String message;
    private final List messageLines = Lists.newArrayList();
    protected String buttonText;
    /**
     * Count of remaining n() calls before buttons are turned back on; zero is only reached by
     * counting down.
     */
    private int suspendDepth;
    private static String[] decodedStrings;
    private static final String TITLE_KEY;

    @Override
    protected void a(final net.minecraft.client.b.i button) throws IOException
    {
        final B guiScreen = this.parentScreen;
        // Any button press takes this path, since the button is not checked.
        Logger2.b().a(guiScreen);
    }

    public void suspendButtons(final int depth)
    {
        final int state = FieldHandle.verifyState();
        this.suspendDepth = depth;
        // Only buttons already in x_2 are turned off, so call this after h() has added them.
        final Iterator iterator = this.x_2.iterator();
        while (iterator.hasNext()) {
            ((net.minecraft.client.b.i)iterator.next()).q = false;
            if (state == 0) {
                break;
            }
        }
    }

    @Override
    public void h() {
        // Clears nothing in x_2 first, so each call to h() adds another button.
        this.x_2.add(new net.minecraft.client.b.r(0, this.l_2 / 2 - 74, this.m_2 / 6 + 96, this.buttonText));
        this.messageLines.clear();
        // Cleared first so a repeat h() call rewraps the message to width l_2 - 50 instead of
        // appending duplicates.
        this.messageLines.addAll(this.s_2.b(this.message, this.l_2 - 50));
    }

    public ConfirmScreen(final B parentScreen, final String heading, final String message) {
        this.parentScreen = parentScreen;
        this.heading = heading;
        this.message = message;
        // Set here but read only in h(), so a subclass can replace buttonText before the button is
        // built.
        this.buttonText = net.minecraft.client.D.p.a(ConfirmScreen.TITLE_KEY, new Object[0]);
    }

    @Override
    public void a(final int mouseX, final int mouseY, final float partialTicks) {
        final int state = FieldHandle.verifyState();
        this.j();
        b(this.s_2, this.heading, this.l_2 / 2, 70, 16777215);
        int n = 90;
        // Lines start at y 90 and step down by s_2.u, so three lines sit at 90, 90+u and 90+2u.
        for (Iterator iterator = this.messageLines.iterator(); iterator.hasNext(); n += this.s_2.u) {
            b(this.s_2, (String) iterator.next(), this.l_2 / 2, n, 16777215);
            if (state == 0) {
                return;
            }
        }
        // When verifyState gives zero, drawing stops after the first message line and this call is
        // skipped.
        super.a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void n() {
        final int state = FieldHandle.verifyState();
        super.n();
        try {
            if (state != 0) {
                // With depth 3, the third n() call brings the counter to zero and re-enables
                // buttons; a depth of 0 goes to -1 and returns here.
                if (--this.suspendDepth != 0) {
                    return;
                }
            }
        }
        catch (StateException exception) {
            throw rethrow(exception);
        }
        final Iterator iterator = this.x_2.iterator();
        while (iterator.hasNext()) {
            ((net.minecraft.client.b.i)iterator.next()).q = true;
            if (state == 0) {
                break;
            }
        }
    }

    /**
     * Returns the exception unchanged, so the caller's throw rethrows it.
     */
    private static StateException rethrow(final StateException ex) {
        return ex;
    }

    //Decrypt Method
    private static String decrypt(String encoded, String key) {
        try {
            // The DES key is the first 8 bytes of the MD5 digest of the UTF-8 key string.
            final SecretKeySpec tDES = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, tDES);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // A null here makes the static block fail on toCharArray, so the class cannot load.
            return null;
        }
    }

    //InitStrings
    private static void initStrings() {
        ConfirmScreen.decodedStrings = new String[1];
        ConfirmScreen.decodedStrings[0] = decrypt("J+WCeYpL5w09YffB66j1oQ==", "YBFJm");
    }

    static {
        initStrings();

        // Second decoding pass: XOR each char with a 7-entry rotating key and 'i'
        char[] charArray = ConfirmScreen.decodedStrings[0].toCharArray();
        // The key cycles every 7 chars, so index 9 gets the case-2 value, then 'i' as well.
        for (int i = 0, length = charArray.length; i < length; ++i) {

            char c = charArray[i];
            switch (i % 7) {
                case 0:
                    c ^= 28;
                    break;
                case 1:
                    c ^= 40;
                    break;
                case 2:
                    c ^= 38;
                    break;
                case 3:
                    c ^= 123;
                    break;
                case 4:
                    c ^= 97;
                    break;
                case 5:
                    c ^= 122;
                    break;
                default:
                    c ^= 55;
                    break;
            }

            c ^= 'i';

            charArray[i] = c;
        }

        TITLE_KEY = new String(charArray).intern();
    }
}
