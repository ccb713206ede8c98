package unnamed;

/**
 * A shader option: its name, description, current and default value among its allowed values, and
 * the files it is declared in. The obfuscator's guard array is non-null on the normal path.
 */
public class OptionSetting {
    private static final net.minecraft.k.k[] guards = new net.minecraft.k.k[0];
    private final String name;
    private final String description;
    private final String[] values;
    private final String defaultValue;
    private final String[] paths;
    private String value;
    private boolean enabled = true;

    public static net.minecraft.k.k[] getGuardArray() {
        return guards;
    }

    public OptionSetting(String name, String description, String value, String[] values, String defaultValue, String path) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.defaultValue = defaultValue;
        this.paths = path == null ? null : new String[] {path};
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.name;
    }

    public String getEncryptedName() {
        return this.description;
    }

    public String getCurrent() {
        return this.value;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String[] getExtraValues() {
        return this.paths;
    }

    public boolean isChanged() {
        return !this.value.equals(this.defaultValue);
    }

    /** Sets the value when it is one of the allowed ones. */
    public boolean select(String value) {
        if (java.util.Arrays.asList(this.values).contains(value)) {
            this.value = value;
            return true;
        }
        return false;
    }

    private int index() {
        return java.util.Arrays.asList(this.values).indexOf(this.value);
    }

    public void next() {
        this.value = this.values[(this.index() + 1) % this.values.length];
    }

    public void previous() {
        this.value = this.values[(this.index() - 1 + this.values.length) % this.values.length];
    }

    public void reset() {
        this.value = this.defaultValue;
    }

    public float getPercent() {
        return this.values.length < 2 ? 0.0F : (float) this.index() / (this.values.length - 1);
    }

    public void setPercent(float percent) {
        this.value = this.values[Math.round(percent * (this.values.length - 1))];
    }

    /** The colour code a changed value is shown in. */
    public String getDisplayText(String value) {
        return "";
    }

    /** The text a value is shown as. */
    public String encode(String value) {
        return value;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isActive() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
