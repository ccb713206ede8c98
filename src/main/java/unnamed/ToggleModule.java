package unnamed;

public class ToggleModule extends Module {
    public static Setting2 replaceName;

    public ToggleModule() {
        super("Toggle", Category.Player);
        Client.instance.settingsManager.addSetting(replaceName = new Setting2("Replace Name", this, true));
    }
}
