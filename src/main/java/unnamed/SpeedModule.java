package unnamed;

public class SpeedModule extends Module {
    public SpeedModule() {
        // Gets its name and category here; this class adds no behaviour.
        super("Speed", Category.Movement);
    }
}
