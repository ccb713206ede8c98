package unnamed;

public class ModuleStep extends Module {
    public ModuleStep() {
        super("Step", Category.Movement);
    }
}
