/*
 * Lays out a fixed list of rendering options as two columns of controls plus a done button,
 * applies each click to the shared settings object, and shows the parent screen again when done is
 * pressed. The title and done label come from the static labels array, which decodeStrings fills
 * once during class initialization by decrypting one packed string and splitting it into two
 * parts. h() sets the title and fills the control list that a() and the tooltip helper then read,
 * so it has to run before the screen is drawn.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

public class VideoSettingsScreen extends B {
	
    /**
     * Holds the decrypted packed string; written only by decodeStrings.
     */
    private static String[] decodedStrings;
	/**
	 * Order sets the layout: entry i goes to column i % 2 and row i / 2, so these 18 entries fill
	 * nine rows.
	 */
	private static final net.minecraft.client.l.b[] videoOptions = {net.minecraft.client.l.b.MIPMAP_LEVELS, net.minecraft.client.l.b.MIPMAP_TYPE, net.minecraft.client.l.b.AF_LEVEL, net.minecraft.client.l.b.AA_LEVEL, net.minecraft.client.l.b.CLEAR_WATER, net.minecraft.client.l.b.RANDOM_MOBS, net.minecraft.client.l.b.BETTER_GRASS, net.minecraft.client.l.b.BETTER_SNOW, net.minecraft.client.l.b.CUSTOM_FONTS, net.minecraft.client.l.b.CUSTOM_COLORS, net.minecraft.client.l.b.SWAMP_COLORS, net.minecraft.client.l.b.SMOOTH_BIOMES, net.minecraft.client.l.b.CONNECTED_TEXTURES, net.minecraft.client.l.b.NATURAL_TEXTURES, net.minecraft.client.l.b.CUSTOM_SKY, net.minecraft.client.l.b.CUSTOM_ITEMS, net.minecraft.client.l.b.CUSTOM_ENTITY_MODELS, net.minecraft.client.l.b.CUSTOM_GUIS};
    /**
     * Screen shown again when this one is closed
     */
	private final B parentScreen;
    /**
     * Title of the screen
     */
	protected String title;
    /**
     * Game settings edited by this screen
     */
	private final net.minecraft.client.l.g gameSettings;
    /**
     * Draws tooltips for the buttons of this screen
     */
    private final ScreenHelper optionList;
    
    /**
     * Initialized during class initialization, so decryption runs once before any instance exists.
     */
    private static final String[] labels = decodeStrings();

    public VideoSettingsScreen(B parentScreenIn, net.minecraft.client.l.g gameSettingsIn)
    {
        this.optionList = new ScreenHelper(this);
    	this.parentScreen = parentScreenIn;
        this.gameSettings = gameSettingsIn;
    }

    /**
     * Adds the option buttons and the done button.
     */
    @Override
    public void h()
    {
        // labels[1] supplies the title and labels[0] the done label, both passed through
        // net.minecraft.client.D.p.a first.
        this.title = net.minecraft.client.D.p.a(labels[1]);
        // Clearing first means calling h() again does not leave earlier controls behind.
        this.x_2.clear();

        for (int i = 0; i < videoOptions.length; ++i)
        {
            net.minecraft.client.l.b option = videoOptions[i];
            // Example: with l_2 = 400 and i = 3, 200 - 155 + 1 * 160 gives 205, the right column.
            int buttonX = this.l_2 / 2 - 155 + i % 2 * 160;
            // Example: with m_2 = 240 and i = 3 (row 1), 40 + 21 - 12 gives 49.
            int buttonY = this.m_2 / 6 + 21 * (i / 2) - 12;

            // Options whose e() is false get a button showing their current value from the
            // settings; the rest get a StyledWidget slider.
            if (!option.e())
            {
                this.x_2.add(new IconButton(option.a(), buttonX, buttonY, option, this.gameSettings.d(option)));
            }
            else
            {
                this.x_2.add(new StyledWidget(option.a(), buttonX, buttonY, option));
            }
        }

        // Id 200 marks the done button; a() treats ids below 200 as option buttons and maps the id
        // back to an option.
        this.x_2.add(new net.minecraft.client.b.i(200, this.l_2 / 2 - 100, this.m_2 / 6 + 168 + 11, net.minecraft.client.D.p.a(labels[0])));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void a(net.minecraft.client.b.i button)
    {
        // Clicks on buttons whose q flag is false are ignored entirely.
        if (!button.q)
        {
            return;
        }

        // For an r-type option button, passes its option and 1 to gameSettings.b, then refreshes
        // the label by looking the option up again from the button id.
        if (button.r_2 < 200 && button instanceof net.minecraft.client.b.r)
        {
            this.gameSettings.b(((net.minecraft.client.b.r)button).b_5(), 1);
            button.l = this.gameSettings.d(net.minecraft.client.l.b.a(button.r_2));
        }

        // The done button calls w.aH.n() and then shows the parent screen.
        if (button.r_2 == 200)
        {
            this.w.aH.n();
            this.w.a(this.parentScreen);
        }

        // Any id other than the AA_LEVEL ordinal, the done id included, leads to a call of b with
        // w and two values from a fresh bz built on w.
        if (button.r_2 != net.minecraft.client.l.b.AA_LEVEL.ordinal())
        {
            net.minecraft.client.b.bz scaledResolution = new net.minecraft.client.b.bz(this.w);
            this.b(this.w, scaledResolution.c(), scaledResolution.e());
        }
    }
    
    /**
     * Takes the first 8 bytes of the passphrase's MD5 digest as a DES key, Base64-decodes the
     * input, decrypts it with the default DES transformation and reads the result as UTF-8; any
     * failure prints the stack trace and returns null.
     */
    private static String decryptString(String cyphertext, String passphrase) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            SecretKeySpec key = new SecretKeySpec(
            		Arrays.copyOf(md.digest(passphrase.getBytes(StandardCharsets.UTF_8)), 8),
            		"DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cyphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); return null; }
    }

    /**
     * Splits the decrypted string into parts, XORs each char with 77 ^ mask, where mask cycles
     * with k % 7, and interns the result; the output array has room for exactly two parts.
     */
    private static String[] decodeStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptString("bVysS/Ioys1BiwQIjcXrFdRFZplDZ3UrL2A49JyjW44n5SI69KHRcw==", "BfaLk");
        String[] strings = new String[2];
        int count = 0;
        String packed = decodedStrings[0];
        int packedLength = packed.length();
        char partLength = 8;
        // Starts at -1 because each pass first advances by one, which skips the length char before
        // later parts and makes the first part start at 0.
        int start = -1;

        // the first part has 8 chars, each later part is preceded by a char holding its length
        while (true)
        {
            ++start;
            // Example: the first pass reads chars 0 to 7; start then becomes 8, charAt(8) gives
            // the next length, and the next pass begins at 9.
            char[] chars = packed.substring(start, start + partLength).toCharArray();

            for (int k = 0; k < chars.length; ++k)
            {
                int mask;

                switch (k % 7)
                {
                    case 0:
                        mask = 100;
                        break;

                    case 1:
                        mask = 33;
                        break;

                    case 2:
                        mask = 19;
                        break;

                    case 3:
                        mask = 19;
                        break;

                    case 4:
                        mask = 78;
                        break;

                    case 5:
                        mask = 40;
                        break;

                    default:
                        mask = 26;
                }

                chars[k] = (char)(chars[k] ^ (77 ^ mask));
            }

            strings[count++] = new String(chars).intern();

            // Ends once a part reaches or passes the string end, so no length char is read after
            // the last part.
            if ((start += partLength) >= packedLength)
            {
                break;
            }

            partLength = packed.charAt(start);
        }

        return strings;
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        // j() runs first, then the centered title in 16777215 (0xFFFFFF, white), then the controls
        // via super, and tooltips last so they are drawn over the buttons.
        this.j();
        this.b(this.s_2, this.title, this.l_2 / 2, 15, 16777215);
        super.a(mouseX, mouseY, partialTicks);
        this.optionList.drawTooltip(mouseX, mouseY, this.x_2);
    }
}
