package unnamed;

import java.util.regex.Pattern;

/**
 * A switch option of a shader source: a "#define NAME" line, on when the line is not commented out.
 */
public class EntryResolverA extends OptionSetting {
    private static final String[] SWITCH = {"false", "true"};

    public EntryResolverA(String name, String description, String value, String path) {
        super(name, description, value, SWITCH, value, path);
    }

    public String getValue() {
        return this.getCurrent();
    }

    /** Whether the option is a define switch whose line describe() rewrites. */
    public boolean isSpecial() {
        return true;
    }

    public boolean matches2(String line) {
        return Pattern.matches("\\s*(//)?\\s*#define\\s+" + Pattern.quote(this.getName()) + "\\b.*", line);
    }

    public String describe() {
        return (Boolean.parseBoolean(this.getValue()) ? "" : "//") + "#define " + this.getName();
    }
}
