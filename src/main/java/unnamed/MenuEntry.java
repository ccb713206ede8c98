/*
 * Holds the fixed text, width, parent, timer and font of one entry, with a position set once at
 * construction from a width measured from the title and label text. scrollOffset is the only
 * mutable field.
 */
package unnamed;

public class MenuEntry {
	private final String title;
	private final String label;
	private final int width;
	private final AnimatedPoint position;
	private final NotificationType parent;
	private final MillisTimer layout;
	private final FontRenderer font;
	
    public double scrollOffset;

	// Getters
	
	public MillisTimer getLayout() {
		return layout;
	}

	public int computeWidth() {
		NotificationType.getGuards();{
		// Takes the wider of title and label in font units, adds 40, and never returns below 100.
		// For text widths 50 and 80 it gives max(100, 120) = 120.
		int result = Math.max(100, Math.max(font.getStringWidth(title), font.getStringWidth(label)) + 40);
		if (net.minecraft.k.k.d() != null) {
			NotificationType.setGuards(new net.minecraft.k.k[2]);
		}
		return result;
	}

}

	public AnimatedPoint getPosition() {
		return position;
	}
	
	public NotificationType getParent() {
		return parent;
	}

	public String getLabel() {
		return label;
	}

	public int getWidth() {
		return width;
	}

	public String getTitle() {
		return title;
	}
	
	// Constructor
	
	public MenuEntry(String title, String label, NotificationType parent, int width, FontRenderer font) {
		net.minecraft.k.k[] hack = NotificationType.getGuards();
		this.title = title;
		this.label = label;
		this.width = width;
		this.parent = parent;
		this.layout = new MillisTimer();
		// font must be assigned before the position below, since computeWidth measures the text
		// with it.
		this.font = font;
		net.minecraft.client.b.bz sr = new net.minecraft.client.b.bz(net.minecraft.client.N.j());
		// The position is sr.c() minus the measured width across and sr.e() minus 30 down,
		// whatever the width argument was.
		this.position = new AnimatedPoint(sr.c() - this.computeWidth(), sr.e() - 30); {
		if(hack == null) {
			net.minecraft.k.k.b(new int[3]);
			return;
		}
	}
	}


}
