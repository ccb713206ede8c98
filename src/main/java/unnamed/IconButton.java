/*
 * A button subclass that keeps the icon passed at construction and hands that same object back
 * from getStyle.
 */
package unnamed;

public class IconButton extends net.minecraft.client.b.r implements Configurable {

	private net.minecraft.client.l.b icon = null;
	
	public IconButton(int id, int x, int y, net.minecraft.client.l.b icon, String label) {
		super(id, x, y, icon, label);
		// The super constructor also gets the icon, but this copy is what getStyle returns.
		this.icon = icon;
	}

	@Override
	public net.minecraft.client.l.b getStyle() {
		return icon;
	}

}
