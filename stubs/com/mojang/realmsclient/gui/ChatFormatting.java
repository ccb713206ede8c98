// Stand-in for the game's chat formatting codes.
package com.mojang.realmsclient.gui;

/**
 * Only seven codes are listed, while the library's enum has every colour and style.
 */
public enum ChatFormatting {
    DARK_GREEN('2'),
    GRAY('7'),
    GREEN('a'),
    RED('c'),
    WHITE('f'),
    RESET('r'),
    LIGHT_PURPLE('d');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }
}
