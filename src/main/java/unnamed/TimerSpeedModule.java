package unnamed;

public class TimerSpeedModule extends Module {
    public TimerSpeedModule() {
        super("Timer Speed", Category.Movement);
    }
}
