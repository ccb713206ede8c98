/*
 * Keeps a flat list of all settings. getSetting returns the first name match ignoring case, so a
 * name shared by two modules finds the one added first. getSettings filters by module identity and
 * keeps insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {
    private final List<Setting2> settings = new ArrayList<>();

    public void addSetting(Setting2 setting) {
        this.settings.add(setting);
    }

    public Setting2 getSetting(String name) {
        for (Setting2 setting : this.settings) {
            if (setting.getName().equalsIgnoreCase(name)) {
                return setting;
            }
        }
        return null;
    }

    public List<Setting2> getSettings(Module module) {
        List<Setting2> found = new ArrayList<>();
        for (Setting2 setting : this.settings) {
            if (setting.getParent() == module) {
                found.add(setting);
            }
        }
        return found;
    }
}
