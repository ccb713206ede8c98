/*
 * Keeps the pack names and a scroll offset. c_3 fills the list from GlState, a handles the wheel
 * and clicks on each call, b draws the visible rows, and the button handler scrolls by one row.
 * The list stays empty until c_3 runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

/**
 * The list of shader packs on the shader options screen: the entry that turns shaders off, then the
 * packs in the shader packs folder. A click on an entry picks that pack; the wheel or two buttons
 * scroll the list.
 */
public class SettingSlider {
    private final ShaderOptionsScreen screen;
    private final int width;
    private final int top;
    private final int bottom;
    private final int slotHeight;
    private List<String> packs = new ArrayList<>();
    private int scroll;
    private int upButton;
    private int downButton;

    public SettingSlider(ShaderOptionsScreen screen, int width, int height, int top, int bottom, int slotHeight) {
        this.screen = screen;
        this.width = width;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    /**
     * Stores the ids of the two scroll buttons, which are later matched against a pressed button's
     * r_2.
     */
    public void c(int upButton, int downButton) {
        this.upButton = upButton;
        this.downButton = downButton;
    }

    public void a() {
        int wheel = Mouse.getDWheel();
        if (wheel != 0) {
            this.scroll(wheel > 0 ? -1 : 1);
        }
        int x = this.screen.mouseX();
        int y = this.screen.mouseY();
        // The row under the mouse plus the scroll offset. With top 32, slotHeight 18, y 70 and
        // scroll 2, 38/18 gives 2, so the index is 4.
        int index = (y - this.top) / this.slotHeight + this.scroll;
        // Checks whether the button is held, not whether it was just pressed, so every call while
        // it is down picks the pack again.
        if (Mouse.isButtonDown(0) && x < this.width && y >= this.top && y < this.bottom && index < this.packs.size()) {
            GlState.setShaderPack(this.packs.get(index));
            this.screen.updateButtons();
        }
    }

    public void b(int mouseX, int mouseY, float partialTicks) {
        // Stops at the first row whose bottom would pass the list's bottom edge. The selected pack
        // is drawn in a yellow tint.
        for (int i = this.scroll; i < this.packs.size() && this.top + (i - this.scroll + 1) * this.slotHeight <= this.bottom; i++) {
            String pack = this.packs.get(i);
            this.screen.drawString(pack, this.width / 2, this.top + (i - this.scroll) * this.slotHeight + 2, pack.equals(GlState.packName) ? 0xFFFF80 : 0xFFFFFF);
        }
    }

    public void c_3() {
        this.packs = GlState.listShaderPacks();
    }

    public void a(net.minecraft.client.b.i button) {
        if (button.r_2 == this.upButton) {
            this.scroll(-1);
        } else if (button.r_2 == this.downButton) {
            this.scroll(1);
        }
    }

    private void scroll(int rows) {
        // Clamped to 0..size−1. With an empty list the upper bound is −1, and the max turns that
        // into 0.
        this.scroll = Math.max(0, Math.min(this.scroll + rows, this.packs.size() - 1));
    }
}
