/*
 * A Visuals module with two on/off settings, Boxes off and Names on, added to the settings manager
 * when the module is constructed.
 */
package unnamed;

public class EntityEsp extends Module {
    public static Setting2 showBoxes;
    public static Setting2 showNames;

    public EntityEsp() {
        super("Entity ESP", Category.Visuals);
        Client.instance.settingsManager.addSetting(showBoxes = new Setting2("Boxes", this, false));
        Client.instance.settingsManager.addSetting(showNames = new Setting2("Names", this, true));
    }
}
