/*
 * Character classes for splitting expression text. forChar picks a token's type from its first
 * character, checking types in declared order, and accepts tells whether a further character
 * continues the token. Constants may continue with dots, so "1.5" is one token, and identifiers
 * may too, so "this.angle_x" is one token.
 */
package net;

public enum TokenType {
    CONSTANT("0123456789", "0123456789.", 0),
    IDENTIFIER("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_0123456789.", 0),
    /**
     * Empty continuation sets mean these tokens never extend past one character. "-1" therefore
     * splits into an operator and a constant.
     */
    OPERATOR("+-*/%", "", 1),
    COMMA(",", "", 1),
    BRACKET_OPEN("(", "", 1),
    BRACKET_CLOSE(")", "", 1);

    private final String first;
    private final String next;
    private final int maxLength;

    TokenType(String first, String next, int maxLength) {
        this.first = first;
        this.next = next;
        this.maxLength = maxLength;
    }

    public int maxLength() {
        return this.maxLength;
    }

    public boolean accepts(char c) {
        return this.next.indexOf(c) >= 0;
    }

    public static TokenType forChar(char c) {
        for (TokenType type : values()) {
            if (type.first.indexOf(c) >= 0) {
                return type;
            }
        }
        return null;
    }
}
