package unnamed;

import java.awt.Color;

import net.minecraft.client.N;

import org.lwjgl.input.Mouse;

/**
 * A button drawn with an animated hover shade.
 **/
public class SliderButton extends net.minecraft.client.b.i 
{

	/** Current offset of hover effect */
	private int hoverOffset = 20;

	public SliderButton(int id, int x, int y, String text) 
	{
		this(id, x, y, 200, 35, text);
	}

	public SliderButton(int id, int x, int y, int width, int height, String text) 
	{
		super(id, x, y, width, height, text);
	}
	
	/**
	 * Does nothing with the given mouse position.
	 * @param ignoredMouseX
	 * @param ignoredMouseY
	 */
	@Override
	public void a(int ignoredMouseX, int ignoredMouseY) {}
	
	/**
	 * Does nothing with the given mouse position.
	 * @param ignoredMouseX
	 * @param ignoredMouseY
	 */
	@Override
	public void b(int ignoredMouseX, int ignoredMouseY) {}

	/**
	 * @return whether the mouse was over the button when it was last drawn
	 */
	@Override
	public boolean d() {
		return j;
	}
	
	@Override
	public void a(N mc, int mouseX, int mouseY, float partialTicks) 
	{
		if (!i_2)
			return;

		// Check if the button's been hovered over.
		j = (mouseX >= p_2 && 
			 mouseY >= m && 
			 mouseX < p_2 + f_2 &&
			 mouseY < m + k + 10);

		Color backgroundColour     = new Color(255, 255, 255, 255);
		// Built from the offset before this frame's step, so the shade lags one frame; channels
		// run from 34 to 114 before darkening twice.
		Color normalColourFilling  = new Color(hoverOffset + 14, hoverOffset + 14, hoverOffset + 14, 235).darker().darker();
		
		int  vcenterLimit = 20;
		
		// While enabled, increase the hover offset when hovering over the button.
		// Otherwise decrease the hover offset if necessary.
		if (q) {
			if (j) {
				// Steps of 8 from the starting 20 land exactly on 100 going up and back on 20
				// going down, so the offset stays within 20 to 100.
				if (hoverOffset < vcenterLimit + 80) {
					hoverOffset += 8;
				}
				
				backgroundColour = Color.white;
			} else if (hoverOffset > vcenterLimit) {
				hoverOffset -= 8;
			}
		}
		
		// Background drawing with blending set up.
		net.minecraft.client.a.t.w();
		net.minecraft.client.a.t.a(770, 771, 1, 0);
		net.minecraft.client.a.t.a(770, 771);
		
		RenderUtils.drawFilledRect(p_2, m, p_2 + f_2, m + k + 11, normalColourFilling.getRGB());

		// Text drawing.
		mc.ad.a(l, p_2 + f_2 / 2f, (m + (k - 12)), backgroundColour.getRGB());

		a(mc, mouseX, mouseY);
	}

	@Override
	public int e() {
		return f_2;
	}
	
	public static int getScaledMouseX() {
	    // Multiplying before dividing keeps integer precision when converting window pixels to
	    // scaled units.
	    return (Mouse.getX() * new net.minecraft.client.b.bz(N.j()).c() / N.j().u_2);
	}

	/**
	 * Draws nothing extra.
	 **/
	@Override
	protected void a(N mc, int mouseX, int mouseY) {}

	@Override
	public void a(int width) {
		f_2 = width;
	}

	public static int getScaledMouseY() {
		// LWJGL counts mouse Y from the bottom, so it is flipped; the minus 1 maps a raw Y of 0 to
		// the last scaled row.
		return new net.minecraft.client.b.bz(N.j()).e() - Mouse.getY() * new net.minecraft.client.b.bz(N.j()).e() / N.j().b_2 - 1;
	}

	@Override
	public void a(net.minecraft.client.e.g gui) {
		gui.a(net.minecraft.client.e.r.a(net.minecraft.u.g.fw, 1f));
	}

	@Override
	public boolean b(N mc, int mouseX, int mouseY) {
		// Uses the same bounds as the check in the draw method, but also requires both q and i_2.
		return q && i_2
				&& (mouseX >= p_2 && mouseY >= m
						&& mouseX < this.p_2 + this.f_2 && mouseY < this.m
						+ this.k + 10);
	}
}
