package unnamed;

import java.util.Properties;

/**
 * A property of a shader pack that cycles through a few values: the value is read from properties
 * under its key (one of the aliases), and shown as the tag at the same index.
 */
public class CyclingOption {
    private final String[] aliases;
    private final String key;
    private final String[] tags;
    private final int defaultIndex;
    private int index;

    public CyclingOption(String label, String[] aliases, String key, String[] tags, int index) {
        this.aliases = aliases;
        this.key = key;
        this.tags = tags;
        this.defaultIndex = index;
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean selectByValue(String value) {
        for (int i = 0; i < this.aliases.length; i++) {
            if (this.aliases[i].equals(value)) {
                this.index = i;
                return true;
            }
        }
        return false;
    }

    public void cycle() {
        this.index = (this.index + 1) % this.aliases.length;
    }

    public String getLabel() {
        return this.tags[this.index];
    }

    /** Reads the value under the key; the default when it is missing or unknown. */
    public void load(Properties properties) {
        if (!this.selectByValue(properties.getProperty(this.key))) {
            this.index = this.defaultIndex;
        }
    }

    public void save(Properties properties) {
        properties.setProperty(this.key, this.aliases[this.index]);
    }
}
