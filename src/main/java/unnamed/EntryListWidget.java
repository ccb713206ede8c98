/*
 * A screen base that gives buttons a right-click path. After the normal press handling, a right
 * press finds the button under the cursor. If that button's q flag is set, it plays the button's
 * sound through a and passes the button to onEntryClicked, which subclasses override.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A screen whose buttons also take the right mouse button.
 */
public class EntryListWidget extends net.minecraft.client.b.B {
    protected void onEntryClicked(net.minecraft.client.b.i button) {
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.a(mouseX, mouseY, mouseButton);
        if (mouseButton == 1) {
            net.minecraft.client.b.i button = findEntryAt(this.x_2, mouseX, mouseY);
            if (button != null && button.q) {
                button.a(this.w.sounds);
                this.onEntryClicked(button);
            }
        }
    }

    /**
     * Takes the first button in list order with i_2 set whose rectangle holds the cursor. The
     * rectangle runs from p_2 to p_2 + f_2 and from m to m + k, with the low edges inclusive and
     * the high edges exclusive: p_2 = 10 with f_2 = 20 covers 10 to 29.
     */
    public static net.minecraft.client.b.i findEntryAt(List buttons, int mouseX, int mouseY) {
        for (Object entry : buttons) {
            net.minecraft.client.b.i button = (net.minecraft.client.b.i) entry;
            if (button.i_2 && mouseX >= button.p_2 && mouseY >= button.m && mouseX < button.p_2 + button.f_2 && mouseY < button.m + button.k) {
                return button;
            }
        }
        return null;
    }
}
