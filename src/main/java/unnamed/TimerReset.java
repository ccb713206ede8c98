package unnamed;

public class TimerReset extends Module {
    public TimerReset() {
        super("Timer Reset", Category.Movement);
    }
}
