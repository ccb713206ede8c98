// Stand-in for the input library's mouse: the buttons the game reports held.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] buttons = new boolean[3];

    public static boolean isButtonDown(int button) {
        return buttons[button];
    }

    public static void setButtonDown(int button, boolean down) {
        buttons[button] = down;
    }
}
