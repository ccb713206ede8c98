package unnamed;

import java.awt.Color;
import java.io.Serializable;

/*
 * A byte color is a generic byte representation of a color that has a more direct mapping to java.awt.Color
 */
public class ByteColor extends RgbColor implements Serializable {
	
	// Constructors
	
	public ByteColor(byte red, byte green, byte blue) {
		super(red, green, blue);
	}
	
	public ByteColor(ByteColor copyFrom) {
		super(copyFrom);
	}
	
	public ByteColor(RgbColor copyFrom) {
		super(copyFrom);
	}
	
	public ByteColor(byte[] vals) {
		super(vals);
	}
	
	public ByteColor(Color color) {
		// Casting 0..255 to byte wraps values above 127, e.g. 200 becomes -56; toColor undoes
		// this.
		super((byte) color.getRed(), (byte) color.getGreen(), (byte) color.getBlue());
	}
	
	public ByteColor() {
	}

	public final void setColor(Color color) {
		this.red = (byte) color.getRed();
		this.green = (byte) color.getGreen();
		this.blue = (byte) color.getBlue();
	}
	
	public final Color toColor() {
		// Masking with 0xFF gives back 0..255; without it -56 would reach Color, which rejects
		// values outside 0..255.
		int r = this.red & 0xFF;
		int g = this.green & 0xFF;
		int b = this.blue & 0xFF;
		return new Color(r, g, b);
	}

	static final long serialVersionUID = 6632576088353444794L;

}
