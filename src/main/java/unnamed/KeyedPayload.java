package unnamed;

/**
 * One request on a SocketConnection: the request and who is told of its response.
 */
public class KeyedPayload {
    private final ServerEntry key;
    private final ResultListener payload;
    private boolean closed;

    public KeyedPayload(ServerEntry key, ResultListener payload) {
        this.key = key;
        this.payload = payload;
    }

    public ServerEntry getKey() {
        return this.key;
    }

    public ResultListener getPayload() {
        return this.payload;
    }

    public void setEnabled(boolean closed) {
        this.closed = closed;
    }

    public boolean isEnabled() {
        return this.closed;
    }
}
