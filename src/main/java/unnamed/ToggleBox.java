package unnamed;

/**
 * A check box for an on/off setting in a module's settings list.
 */
public class ToggleBox extends Widget
{
    public ToggleBox(Setting2 parent, CategoryPanel bounds, int x, int y, int width, int height) {
        super(bounds, x, y, width, height);
        this.parent = parent;
    }

    // Widget's per-frame draw hook
    @Override
    public void onMouseClicked(int mouseX, int mouseY) {
        CategoryPanel bounds = this.getBounds();
        int x = bounds.getX() + this.getX();
        int y = bounds.getY() + this.getY();
        RenderUtils.drawSizedRect(x + this.getWidth() - 12, y + 3, 9.0, 9.0, backgroundColor.getRGB());
        if (this.parent.isEnabled()) {
            RenderUtils.drawSizedRect(x + this.getWidth() - 11, y + 4, 7.0, 7.0, bounds.category.getColor());
        }
        minecraft.aF.c(this.parent.getName(), x + 4.0F, y + this.getHeight() / 2.0F - 3.5F, -1);
    }

    // Widget's mouse press hook
    @Override
    public void onMouseDragged(int mouseX, int mouseY, int button) {
        if (this.isMouseOver(mouseX, mouseY) && button == 0) {
            this.parent.setEnabled(!this.parent.isEnabled());
        }
    }
}
