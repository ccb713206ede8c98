/*
 * Orders LWJGL DisplayMode objects in ascending order by width, then height, then bits per pixel,
 * then refresh frequency, and each later key decides only when all earlier keys tie.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator
{
	@Override
	public int compare(final Object o1, final Object o2)
	{
		// As a raw Comparator it takes any Object, and an argument that is not a DisplayMode makes
		// this cast throw ClassCastException.
		final DisplayMode mode1 = (DisplayMode) o1;
		final DisplayMode mode2 = (DisplayMode) o2;
		final int width1 = mode1.getWidth();
		final int width2 = mode2.getWidth();
		if (width1 != width2)
		{
			// The sign of the difference sets the order, so comparing 800 wide with 1024 wide
			// gives -224 and the narrower mode sorts first.
			return mode1.getWidth() - mode2.getWidth();
		}
		final int height1 = mode1.getHeight();
		final int height2 = mode2.getHeight();
		if (height1 != height2)
		{
			return mode1.getHeight() - mode2.getHeight();
		}
		final int bpp1 = mode1.getBitsPerPixel();
		final int bpp2 = mode2.getBitsPerPixel();
		if (bpp1 != bpp2)
		{
			return mode1.getBitsPerPixel() - mode2.getBitsPerPixel();
		}
		final int freq1 = mode1.getFrequency();
		final int freq2 = mode2.getFrequency();
		if (freq1 == freq2)
		{
			return 0;
		}
		return mode1.getFrequency() - mode2.getFrequency();
	}
}
