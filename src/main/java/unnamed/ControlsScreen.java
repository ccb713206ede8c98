/*
 * A screen with two buttons and a keyBindingList that receives clicks and typed keys, drawn over a
 * dark background with a title, a status line and a conditional hint. The title, button and hint
 * texts sit in labels. The static initializer fills labels by decrypting three Base64 DES strings
 * and then cutting two of them into XOR-masked chunks. keyBindingList is created only in h(), so
 * n(), the click, key and draw handlers all rely on h() having run first. The first button either
 * returns to the parent screen or replaces statusText with ModState.withSuffix of
 * keyBindingList.k().
 */
package unnamed;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;
import net.minecraft.client.r.F;

import org.lwjgl.input.Keyboard;

public class ControlsScreen extends B
{
	private static String[] encryptedStrings;
	static 
	{
		// Must run first, because both the chunk loop and the statusText initializer read
		// encryptedStrings; a null from decryptDes would make packed.length() throw here.
		loadEncryptedStrings();
		// The labels are stored as length-prefixed chunks in two packed strings;
		// every chunk is unmasked with the part's key and a fixed 7-step table.
		String[] decoded = new String[4];
		int count = 0;
		String packed = encryptedStrings[1];
		int len = packed.length();
		int chunkLength = 5;
		int key = 36;
		// k starts at -1 so the k++ at the top of the loop lands on 0 for the first chunk, and on
		// the index just past the length character for each later chunk.
		int k = -1;
		boolean secondPart = false;
		while (true)
		{
			k++;
			char[] arr = packed.substring(k, k + chunkLength).toCharArray();
			int j = 0;
			do
			{
				int mask;
				switch (j % 7)
				{
					case 0:
						mask = 25;
						break;
					case 1:
						mask = 119;
						break;
					case 2:
						mask = 41;
						break;
					case 3:
						mask = 18;
						break;
					case 4:
						mask = 127;
						break;
					case 5:
						mask = 104;
						break;
					default:
						mask = 92;
						break;
				}
				// Worked value: in the first part with j=0, each char is XORed with 36^25 = 61.
				arr[j] = (char) (arr[j] ^ (key ^ mask));
				j++;
			}
			while (j < arr.length);
			decoded[count++] = new String(arr).intern();
			// Example: the first chunk covers chars 0 to 4, the char at index 5 gives the next
			// chunk's length, and that chunk starts at index 6.
			if ((k += chunkLength) < len)
			{
				chunkLength = packed.charAt(k);
				continue;
			}
			// After the second string runs out, the loop stops; decoded has room for four chunks
			// in total across both parts.
			if (secondPart)
			{
				break;
			}
			packed = encryptedStrings[2];
			len = packed.length();
			chunkLength = 12;
			key = 118;
			k = -1;
			secondPart = true;
		}
		labels = decoded;
    }
	private static final String[] labels;
    private SliderButton actionButton;
    private net.minecraft.client.b.ab keyBindingList;
    private final AccountScreen parent;
	
    public String statusText = encryptedStrings[0];

    public ControlsScreen(B screen) {
        // Throws ClassCastException unless the given screen is an AccountScreen.
        this.parent = (AccountScreen) screen;
    }

    @Override
    public void l() {
        // Pairs with the enableRepeatEvents(true) call in h().
        Keyboard.enableRepeatEvents(false);
        super.l();
    }

    @Override
    public void n() {
        this.keyBindingList.b_4();
        super.n();
    }

    @Override
    public void h() {
		boolean x = F.d_3();
		net.minecraft.client.b.aS gs = w.al;
        Keyboard.enableRepeatEvents(true);
        this.actionButton = new SliderButton(1, this.l_2 / 2 - 100, 175, labels[1]);
        this.x_2.add(actionButton);
        this.x_2.add(new SliderButton(0, this.l_2 / 2 - 100, this.m_2 - 60, labels[3]));
        this.keyBindingList = new net.minecraft.client.b.ab(666, gs, this.l_2 / 2 - 100, 150, 200, 20);
        this.keyBindingList.x = Integer.MAX_VALUE;
        super.h();
        if (x) {
            net.minecraft.k.k.b(new int[4]);
        }
    }

    @Override
    public void a(net.minecraft.client.b.i ev) throws IOException {
        boolean x = F.d_3();
        if(!x && !ev.q) return;
        // When x is true the case comes from ev.q (1 if set, 0 if not); when x is false it comes
        // from ev.r_2, and events without ev.q already returned above without reaching super.
        switch(x ? (ev.q ? 1 : 0) : ev.r_2)
        {
            case 0:
                w.a(this.parent);
                // When x is true, case 0 falls through into case 1, so statusText is also updated.
                if(!x) break;
            case 1:
                this.statusText = ModState.withSuffix(this.keyBindingList.k());
        }
        super.a(ev);
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
        this.keyBindingList.a(mouseX, mouseY, mouseButton);
        super.a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void a(char typedChar, int keyCode) throws IOException {
		boolean y = F.a_5();
        // Escape returns to the parent only when y holds, and then super is skipped.
        if (y && Keyboard.KEY_ESCAPE == keyCode) {
            w.a(this.parent);
        } else {
            // Keys reach keyBindingList whenever y is false, or when y is true and
            // keyBindingList.y is set.
            if (y ? this.keyBindingList.y : true)
                keyBindingList.a(typedChar, keyCode);
            super.a(typedChar, keyCode);
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
		boolean y = F.d_3();
        RenderUtils.drawFilledRect(0.0, 0.0, this.l_2, this.m_2, new Color(50, 45, 45, 255).getRGB());
        // 16777215 is 0xFFFFFF.
        w.aa.d(labels[2], this.l_2 / 2.0F, 6.0F, 16777215);
        w.aa.d(this.statusText, this.l_2 / 2.0F, 18.0F, 16777215);
        this.keyBindingList.c();
        // Because y is false in the first test, the last test reduces to !keyBindingList.m();
        // -7829368 is 0xFF888888.
        if (!y && this.keyBindingList.k().isEmpty() && !(!y ? this.keyBindingList.m() : true))
            a(w.al, labels[0], this.l_2 / 2 - 96, 156, -7829368);
        super.a(mouseX, mouseY, partialTicks);
        if (net.minecraft.k.k.d() != null)
            F.b(!y);
    }
	
    private static void loadEncryptedStrings()
    {
        encryptedStrings = new String[3];
        encryptedStrings[0] = decryptDes("cMuawuLW+yo=","LfAdN");
        
encryptedStrings[1] = decryptDes("tY531VFU+A4SpAd1cwNzPQ==","iTECc");
encryptedStrings[2] = decryptDes("RyzYKG47uvoS8PiWlYWCQT6ThOK5AbDl","gMgzH");

    }
	/**
	 * Uses the first 8 bytes of the key's MD5 digest as the DES key; mode 2 is
	 * Cipher.DECRYPT_MODE. Any failure prints the stack trace and returns null.
	 */
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
			Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8),				
			"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
