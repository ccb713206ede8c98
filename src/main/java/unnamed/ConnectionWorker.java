/*
 * A background thread for one SocketConnection. It connects through the connection's proxy with
 * connect and read timeouts and hands the socket to the connection. It then loops: take a queued
 * request, write it to the output stream, refresh activity. An interrupt ends the thread quietly.
 * An IOException is passed to reportError with the request in progress, which is null if the
 * failure came while connecting.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Opens a SocketConnection's socket, then writes its requests one after the other.
 */
public class ConnectionWorker extends Thread {
    private final SocketConnection connection;

    public ConnectionWorker(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        KeyedPayload payload = null;
        try {
            Socket socket = new Socket(this.connection.getProxy());
            socket.connect(new InetSocketAddress(this.connection.getHost(), this.connection.getPort()), SocketConnection.CONNECT_TIMEOUT);
            socket.setSoTimeout(SocketConnection.READ_TIMEOUT);
            this.connection.attachSocket(socket);
            // Thread.interrupted clears the flag as it checks it. An interrupt that arrives during
            // a blocking call ends the loop through the InterruptedException catch below.
            while (!Thread.interrupted()) {
                payload = this.connection.takeResponse();
                write(payload.getKey(), this.connection.awaitOutputStream());
                // Activity is refreshed only after the whole request has been written and flushed.
                this.connection.refreshActivity(payload);
            }
        } catch (InterruptedException e) {
            // the connection was closed
        } catch (IOException e) {
            this.connection.reportError(payload, e);
        }
    }

    // request line (method, path, protocol), headers, blank line, body
    private static void write(ServerEntry request, OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append(request.getAddress()).append(' ').append(request.getVersion()).append(' ').append(request.getMotd()).append("\r\n");
        for (Map.Entry<String, String> header : request.getProperties().entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("\r\n");
        // The head is encoded as US-ASCII, so String.getBytes turns any character outside that set
        // into '?'.
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        // The body bytes follow the blank line only when present. No length header is added here,
        // so any such header must come from getProperties.
        if (request.getIconData() != null) {
            out.write(request.getIconData());
        }
        out.flush();
    }
}
