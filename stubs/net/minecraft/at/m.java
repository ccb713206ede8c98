// Stand-in for the game's text formatting codes.
package net.minecraft.at;

public enum m {
    DARK_GREEN('2'),
    GOLD('6'),
    GREEN('a'),
    RED('c'),
    YELLOW('e'),
    BOLD('l');

    private final char code;

    m(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
