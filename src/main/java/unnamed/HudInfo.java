/*
 * Registers a module named Notifications in the Visuals category and adds nothing beyond Module.
 */
package unnamed;

public class HudInfo extends Module {
    public HudInfo() {
        super("Notifications", Category.Visuals);
    }
}
