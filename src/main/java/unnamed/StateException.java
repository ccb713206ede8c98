package unnamed;

public class StateException extends RuntimeException {
    public StateException() {
    }

    public StateException(String s) {
        super(s);
    }
}
