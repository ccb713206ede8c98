/*
 * Pairs a name with the TokenType that owns it and prints as just the name. It also keeps one
 * static string array shared by all instances, which ResourceLoader.load checks: a non-null array
 * makes load fail.
 */
package net;

public class ModuleEntry {

    private final String name;
    private static String[] strings;
    private final TokenType owner;

    public static String[] getStrings() {
        return strings;
    }

    public ModuleEntry(TokenType owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public static void setStrings(String[] newStrings) {
        strings = newStrings;
    }

    static {
        if (getStrings() != null) {
            setStrings(new String[4]);
        }
    }

    public TokenType getType() {
        return this.owner;
    }
}
