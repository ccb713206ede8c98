package unnamed;

import java.util.Properties;

/**
 * The alternative property set that ConfigLoader picked: its path and its properties.
 */
public class ThemeConfig {
    private final String path;
    private final Properties properties;

    public ThemeConfig(String path, Properties properties) {
        this.path = path;
        this.properties = properties;
    }

    public String getPath() {
        return this.path;
    }

    public Properties getProperties() {
        return this.properties;
    }
}
