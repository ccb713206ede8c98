package unnamed;

public class HudOverlay extends Module {
    public static Setting2 scale;

    public HudOverlay() {
        super("Hud Overlay", Category.Visuals);
        Client.instance.settingsManager.addSetting(scale = new Setting2("Scale", this, 2.0, 0.5, 10.0, 0.5));
    }
}
