// Stand-in for the input library's mouse: the buttons the game reports held, the pointer's position in the window (from its bottom left) and the wheel turned since last read.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] buttons = new boolean[3];
    private static int x;
    private static int y;
    private static int wheel;

    public static boolean isButtonDown(int button) {
        // Buttons past 2 throw here; LWJGL gives false.
        return buttons[button];
    }

    public static void setButtonDown(int button, boolean down) {
        buttons[button] = down;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static int getDWheel() {
        int turned = wheel;
        wheel = 0;
        return turned;
    }

    public static void scroll(int amount) {
        wheel += amount;
    }
}
