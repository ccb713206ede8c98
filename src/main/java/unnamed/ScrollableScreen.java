package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

import org.lwjgl.input.Mouse;

public class ScrollableScreen extends B {

	public static ParticleOverlay clickHandler;
	int rowY;
	private float scrollOffset;
	public ScrollableScreen() {
		widgets = new ArrayList<CategoryPanel>();
		rowY = 10;
		Category categories[] = Category.values();
		int categoryCount = categories.length;
		for (int j = 0; j < categoryCount; j++) {
			Category category = categories[j];
			widgets.add(new CategoryPanel(category, rowY, 10));
			rowY += 113;
		}

	}
	private final ArrayList<CategoryPanel> widgets;
	public static double scale;
	@Override
	public void l()
	{
		if (w.r_2.j())
		{
			w.r_2.u = null;
		}
		if (Client.instance.config != null) {
			Client.instance.config.save();
		}
	}
	@Override
	public void h()
	{
		this.scrollOffset = 0.0F;
		if (ConfigModule.firstSetting.isEnabled())
		{
			if ((this.w.r_2.u != null)) { this.w.r_2.u.e();
		}
		this.w.r_2.a(new net.minecraft.ar.p(titleText));
	}
	}
	@Override
	public void a(int xCoord, int yCoord, float partialTicks) {
		new net.minecraft.client.b.bz(w);
		if (w.a7 == null) {
			return;
		}
		if (w.e_2 == null) {
			return;
		}
		float maxBarWidth = 130.0F;
		int barWidth = (int) (maxBarWidth / 100.0F);
		if (this.scrollOffset < maxBarWidth - barWidth) {
			this.scrollOffset += barWidth;
		} else if (this.scrollOffset != maxBarWidth) {
			this.scrollOffset = maxBarWidth;
		}
		if (ConfigModule.secondSetting.isEnabled()) {
			clickHandler.renderParticles(xCoord, yCoord);
		}
		for (Iterator iterator = widgets.iterator(); iterator.hasNext();) {
			CategoryPanel categorypanel = (CategoryPanel) iterator.next();
			categorypanel.drawPanel(xCoord, yCoord);
			handleMouseWheel();
		}
	}

	public void handleMouseWheel() {
		int wheelDelta = Mouse.getDWheel();

		for (Iterator iterator = widgets.iterator(); iterator.hasNext();) {
			CategoryPanel categorypanel = (CategoryPanel) iterator.next();
			if (ConfigModule.thirdSetting.isEnabled()) {
				if (wheelDelta < 0)
					categorypanel.setY(categorypanel.getY() - 15);
				if (wheelDelta > 0)
					categorypanel.setY(categorypanel.getY() + 15);
			} else if (wheelDelta > 0) {
				// scroll direction is inverted while the setting is off
				categorypanel.setY(categorypanel.getY() - 15);
			} else if (wheelDelta < 0) {
				categorypanel.setY(categorypanel.getY() + 15);
			}
		}
	}

	@Override
	protected void b(int mouseX, int mouseY, int state) {
		for (Iterator iterator = widgets.iterator(); iterator.hasNext();) {
			CategoryPanel categorypanel = (CategoryPanel) iterator.next();
			categorypanel.drawComponents(mouseX, mouseY, state);
		}
		super.b(mouseX, mouseY, state);
		if (net.minecraft.k.k.d() == null) return;
		net.minecraft.client.b.i.b(decodedStrings[0]);
	}
	@Override
	protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
		for (Iterator iterator = widgets.iterator(); iterator.hasNext();) {
			CategoryPanel categorypanel = (CategoryPanel) iterator.next();
			categorypanel.animate(mouseX, mouseY, mouseButton);
		}
		super.a(mouseX, mouseY, mouseButton);
	}
	@Override
	protected void a(char typedChar, int keyCode) throws IOException {
		for (Iterator iterator = widgets.iterator(); iterator.hasNext();) {
			CategoryPanel categorypanel = (CategoryPanel) iterator.next();
			categorypanel.keyTyped(typedChar, keyCode);
		}
		super.a(typedChar, keyCode);
	}
	private static String[] decodedStrings;
	private static final String titleText;
	static {
		initStrings();
		char[] titleChars = decodedStrings[1].toCharArray();
		int index = 0;
		// strip the per-position XOR layer from the decrypted string
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 105;
				break;
			case 1:
				mask = 84;
				break;
			case 2:
				mask = 39;
				break;
			case 3:
				mask = 33;
				break;
			case 4:
				mask = 117;
				break;
			case 5:
				mask = 67;
				break;
			default:
				mask = 74;
				break;
			}
			titleChars[index] = (char) (titleChars[index] ^ (20 ^ mask));
			index++;
		} while (index < titleChars.length);
		titleText = new String(titleChars).intern();
		clickHandler = new ParticleOverlay();
	}
	private static String xorDecode(String s, String k) {
		s = new String(Base64.getDecoder().decode((s.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] xyz = k.toCharArray();
		int idx = 0;
		for (char c : s.toCharArray()) {
			result.append((char) (c ^ xyz[idx % xyz.length]));
			idx++;
		}
		return result.toString();
	}
	private static Exception wrap(Exception e) { return e; }
	private static String decryptString(String encryptedString, String passPhrase) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(passPhrase.getBytes(StandardCharsets.UTF_8)),
					"");

			Cipher dcipher = Cipher.getInstance("");
			dcipher.init(Cipher.DECRYPT_MODE, key);
			byte[] result = dcipher
					.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));
			return new String(result, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static void initStrings() { decodedStrings = new String[2];decodedStrings[0] = xorDecode("",
			"");
	decodedStrings[1] = decryptString("", ""); } }
