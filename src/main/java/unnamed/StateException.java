package unnamed;

/**
 * Unchecked, so methods that throw it need not declare it.
 */
public class StateException extends RuntimeException {
    public StateException() {
    }

    public StateException(String message) {
        super(message);
    }
}
