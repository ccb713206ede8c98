// Stand-in for the game's font renderer: 6 pixels a character; drawing does nothing.
package net.minecraft.client.b;

public class aS {
    public int c(String text) {
        return text.length() * 6;
    }

    public int d(String text, float x, float y, int color) {
        return (int) x + this.c(text);
    }
}
