// Stand-in for the game's plain chat text.
package net.minecraft.at;

public class h {
    public final String text;

    public h(String text) {
        this.text = text;
    }

    public String f() {
        return this.text;
    }
}
