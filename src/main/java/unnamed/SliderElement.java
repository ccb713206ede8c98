/*
 * The dragging flag, set by the press hook and cleared on release, is what lets each frame's draw
 * move the value.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

/**
 * A slider for a number setting: pressed on, it follows the mouse across its width in the
 * setting's steps until the button is released.
 */
public class SliderElement extends Widget
{
    private boolean dragging;

    public SliderElement(Setting2 parent, CategoryPanel bounds, int x, int y, int width, int height) {
        super(bounds, x, y, width, height);
        this.parent = parent;
    }

    // Widget's per-frame draw hook
    @Override
    public void onMouseClicked(int mouseX, int mouseY) {
        CategoryPanel bounds = this.getBounds();
        // Widget positions are offsets inside the panel, so the panel's origin is added.
        int x = bounds.getX() + this.getX();
        int y = bounds.getY() + this.getY();
        double min = this.parent.getMin();
        double max = this.parent.getMax();
        if (this.dragging) {
            double share = Math.min(1.0, Math.max(0.0, (mouseX - x) / (double) this.getWidth()));
            // Example: min 0, max 10, step 0.5, width 100 and the mouse 37 px in give a share of
            // 0.37. Then 3.7/0.5 = 7.4 rounds to 7 steps, so the value is 3.5.
            double steps = Math.round(share * (max - min) / this.parent.getStep());
            // The min keeps the value at max when the range is not a whole number of steps.
            this.parent.setValue(Math.min(max, min + steps * this.parent.getStep()));
        }
        double filled = (this.parent.getValue() - min) / (max - min) * this.getWidth();
        RenderUtils.drawSizedRect(x, y + this.getHeight() - 3, this.getWidth(), 2.0, backgroundColor.getRGB());
        RenderUtils.drawSizedRect(x, y + this.getHeight() - 3, filled, 2.0, bounds.category.getColor());
        minecraft.aF.c(this.parent.getName() + " " + ChatFormatting.GRAY + this.parent.getValue(), x + 4.0F, y + 2.0F, -1);
    }

    // Widget's mouse press hook
    @Override
    public void onMouseDragged(int mouseX, int mouseY, int button) {
        // Only a left press inside the slider starts a drag.
        if (this.isMouseOver(mouseX, mouseY) && button == 0) {
            this.dragging = true;
        }
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY, int state) {
        // Any release ends the drag, even away from the slider.
        this.dragging = false;
    }
}
