// Stand-in for the game's text field: its text, focus and length limit; a click focuses it, typed characters go in while it is focused, drawing draws the text.
package net.minecraft.client.b;

public class ab {
    private final aS font;
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private String text = "";
    public int x = 32;
    public boolean y;
    private int cursorCounter;

    public ab(int id, aS font, int x, int y, int width, int height) {
        this.font = font;
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public String k() {
        return this.text;
    }

    public boolean m() {
        return this.y;
    }

    public void b_4() {
        this.cursorCounter++;
    }

    public boolean a(int mouseX, int mouseY, int mouseButton) {
        this.y = mouseX >= this.left && mouseX < this.left + this.width && mouseY >= this.top && mouseY < this.top + this.height;
        return this.y;
    }

    /**
     * Appends only at the end, and Backspace removes only the last character; the game's field
     * also edits at a cursor and handles selection, copy and paste.
     */
    public boolean a(char typedChar, int keyCode) {
        if (!this.y) {
            return false;
        }
        if (keyCode == 14) {
            if (!this.text.isEmpty()) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && this.text.length() < this.x) {
            this.text += typedChar;
        }
        return true;
    }

    public void c() {
        this.font.d(this.text, this.left + 4, this.top + (this.height - 8) / 2.0F, 14737632);
    }
}
