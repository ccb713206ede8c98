/*
 * A module named Aim Assist in the Combat category, with no settings.
 */
package unnamed;

public class AimAssist extends Module {
    public AimAssist() {
        super("Aim Assist", Category.Combat);
    }
}
