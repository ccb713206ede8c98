// Stand-in for the game's font renderer: 6 pixels a character, 9 a line; drawing keeps the text drawn in the current frame, and text is wrapped to a width by words.
package net.minecraft.client.b;

import java.util.ArrayList;
import java.util.List;

public class aS {
    public int u = 9;
    public final List<String> drawn = new ArrayList<>();

    public int c(String text) {
        // Every character counts 6 pixels here, unlike the game's font, which measures each glyph.
        return text.length() * 6;
    }

    public int d(String text, float x, float y, int color) {
        this.drawn.add(text);
        return (int) x + this.c(text);
    }

    public int a(String text, float x, float y, int color) {
        return this.d(text, x, y, color);
    }

    public int c(String text, float x, float y, int color) {
        return this.d(text, x, y, color);
    }

    public int f(String text, int x, float y, int color) {
        return this.d(text, x, y, color);
    }

    public List<String> b(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && this.c(longer) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
