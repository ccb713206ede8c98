// Stand-in for the game's yes-or-no screen: its two buttons answer the screen that asked.
package net.minecraft.client.b;

public class aW extends B {
    private final bB parent;
    private final int id;

    /**
     * Title and text are dropped here, but the game's screen draws them above the buttons.
     */
    public aW(bB parent, String title, String text, int id) {
        this.parent = parent;
        this.id = id;
    }

    @Override
    public void h() {
        this.x_2.add(new i(0, this.l_2 / 2 - 155, this.m_2 / 6 + 96, 150, 20, "Yes"));
        this.x_2.add(new i(1, this.l_2 / 2 + 5, this.m_2 / 6 + 96, 150, 20, "No"));
    }

    @Override
    protected void a(i button) {
        this.parent.a(button.r_2 == 0, this.id);
    }
}
