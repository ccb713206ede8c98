/*
 * A reader thread for one SocketConnection. On each pass it takes the pending request from
 * peekRequest, parses one HTTP/1.x response from the connection's input stream and passes the pair
 * to handleResponse. Responses are paired with requests only by their order, so each parse must
 * consume exactly that response's bytes. An interrupt ends the loop quietly, and an IOException
 * ends it after reportFailure receives the request being served.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a SocketConnection's responses, in the order its requests were sent, and hands each on.
 */
public class ResponseReader extends Thread {
    private final SocketConnection connection;

    public ResponseReader(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // Declared outside the loop so the catch can report the request whose response failed; it
        // stays null if the failure comes before any request was taken.
        KeyedPayload payload = null;
        try {
            while (!Thread.interrupted()) {
                payload = this.connection.peekRequest();
                ResourceEntry response = read(this.connection.awaitInputStream());
                this.connection.handleResponse(payload, response);
            }
        } catch (InterruptedException e) {
            // the connection was closed
        } catch (IOException e) {
            this.connection.reportFailure(payload, e);
        }
    }

    // status line, headers up to a blank line, then a body of Content-Length bytes or in chunks
    private static ResourceEntry read(InputStream in) throws IOException {
        String status = readLine(in);
        String[] parts = status.split(" ", 3);
        // For "HTTP/1.1 404 Not Found" the split limit of 3 gives parts[1] = "404". A status line
        // without a space leaves the code at 0.
        int code = parts.length > 1 ? Logger2.parseInt(parts[1], 0) : 0;
        Map<String, String> headers = new LinkedHashMap<>();
        // Headers end at the first empty line. Lines with no colon, or with the colon first, are
        // dropped, and names and values are trimmed.
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(header(headers, "Transfer-Encoding"))) {
            // Each chunk starts with a hex size line, and anything after ';' is ignored, so "1a;x"
            // means 26 bytes. The readLine after the data consumes the chunk's closing line break.
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0; size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(readBytes(in, size));
                readLine(in);
            }
            // After the zero-size chunk, this consumes the blank line that closes the body.
            readLine(in);
        } else {
            body.write(readBytes(in, Logger2.parseInt(header(headers, "Content-Length"), 0)));
        }
        return new ResourceEntry(code, status, headers, body.toByteArray());
    }

    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Names are compared ignoring case, and the first match in insertion order wins.
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    private static byte[] readBytes(InputStream in, int count) throws IOException {
        byte[] bytes = in.readNBytes(count);
        // readNBytes returns fewer bytes only at end of stream, and that short read is turned into
        // an EOFException.
        if (bytes.length < count) {
            throw new EOFException();
        }
        return bytes;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Every \r is dropped, so both CRLF and bare LF endings work. Reaching end of stream
        // before \n throws.
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }
}
