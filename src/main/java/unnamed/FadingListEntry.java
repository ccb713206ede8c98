/*
 * A row for a mode setting in a category panel. The method named onMouseClicked runs each frame:
 * it moves the grey level 5 toward 200 while hovered, or back toward 120 otherwise, and draws the
 * setting's name with its current mode in that grey. The method named onMouseDragged handles
 * presses: a left click selects the next option and a right click the previous one, wrapping
 * around the list.
 */
package unnamed;

import java.awt.Color;
import java.util.List;

import com.mojang.realmsclient.gui.ChatFormatting;

/**
 * A mode setting's row: its text brightens while hovered; a left click picks the next mode, a
 * right click the one before.
 */
public class FadingListEntry extends Widget
{
    /**
     * Stays between 120 and 200 in steps of 5, so a full fade takes 16 frames.
     */
    private int brightness = 120;

    public FadingListEntry(Setting2 parent, CategoryPanel bounds, int x, int y, int width, int height) {
        super(bounds, x, y, width, height);
        this.parent = parent;
    }

    // Widget's per-frame draw hook
    @Override
    public void onMouseClicked(int mouseX, int mouseY) {
        CategoryPanel bounds = this.getBounds();
        int x = bounds.getX() + this.getX();
        int y = bounds.getY() + this.getY();
        if (this.isMouseOver(mouseX, mouseY)) {
            if (this.brightness < 200) this.brightness += 5;
        } else if (this.brightness > 120) {
            this.brightness -= 5;
        }
        int color = new Color(this.brightness, this.brightness, this.brightness).getRGB();
        // With height 12, the text is drawn at y + 6 − 3.5 = y + 2.5.
        minecraft.aF.c(this.parent.getName() + " " + ChatFormatting.GRAY + this.parent.getMode(), x + 4.0F, y + this.getHeight() / 2.0F - 3.5F, color);
    }

    // Widget's mouse press hook
    @Override
    public void onMouseDragged(int mouseX, int mouseY, int button) {
        List<String> options = this.parent.getOptions();
        if (!this.isMouseOver(mouseX, mouseY) || options.isEmpty() || (button != 0 && button != 1)) {
            return;
        }
        // A step of size − 1 is one step back modulo size: with 3 options, index 0 goes to (0 + 2)
        // % 3 = 2. If the current mode is not in the list, indexOf gives −1, so a left click
        // selects the first option and a right click the one at size − 2.
        int step = button == 0 ? 1 : options.size() - 1;
        this.parent.setMode(options.get((options.indexOf(this.parent.getMode()) + step) % options.size()));
    }
}
