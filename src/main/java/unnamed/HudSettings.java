package unnamed;

public class HudSettings extends Module {
    public static Setting2 simpleFont;

    public HudSettings() {
        super("Hud Settings", Category.Visuals);
        Client.instance.settingsManager.addSetting(simpleFont = new Setting2("Simple Font", this, false));
    }
}
