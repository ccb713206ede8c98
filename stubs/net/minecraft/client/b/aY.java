// Stand-in for the game's GUI helper: a button's width and height; a filled rectangle draws nothing.
package net.minecraft.client.b;

public class aY {
    public static int b_5(i button) {
        return button.f_2;
    }

    public static int a_5(i button) {
        return button.k;
    }

    /**
     * Draws nothing here, unlike the game, which fills the rectangle with the color.
     */
    public static void a(int left, int top, int right, int bottom, int color) {
    }
}
