package unnamed;

import java.io.IOException;

import net.minecraft.client.b.B;

/**
 * The account screen: one button opens the controls screen, the other goes back to the screen
 * that opened this one.
 */
public class AccountScreen extends B
{
    private final B parent;

    public AccountScreen(B parent) {
        this.parent = parent;
    }

    @Override
    public void h() {
        this.x_2.add(new SliderButton(1, this.l_2 / 2 - 100, this.m_2 / 2 - 40, "Controls"));
        this.x_2.add(new SliderButton(0, this.l_2 / 2 - 100, this.m_2 / 2 + 10, "Close"));
    }

    @Override
    protected void a(net.minecraft.client.b.i button) throws IOException {
        if (button.r_2 == 1) {
            this.w.a(new ControlsScreen(this));
        } else {
            this.w.a(this.parent);
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.j();
        super.a(mouseX, mouseY, partialTicks);
    }
}
