package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {
    private final List<Setting2> settings = new ArrayList<>();

    public void addSetting(Setting2 setting) {
        this.settings.add(setting);
    }
}
