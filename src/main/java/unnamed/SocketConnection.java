/*
 * Manages one socket connection to a host and port, possibly through a proxy, that carries many
 * queued requests and is driven by two worker threads started in the constructor. submit puts each
 * request into two FIFO lists: pendingRequests holds requests still waiting for their response,
 * and awaitingResponses is drained by takeResponse. handleResponse requires responses to arrive in
 * submission order. Every blocking accessor waits on this object's monitor in one-second steps and
 * checks the idle timeout each time, and attachSocket wakes them once streams exist. Response
 * headers can end the connection or change its idle limit and request cap, and close fails or
 * re-queues unanswered requests and interrupts both threads.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All mutable state is guarded by this object's monitor; the private helpers that touch it are
 * only called from synchronized methods, which is what makes their wait and notifyAll calls legal.
 */
public class SocketConnection {
    private static final String defaultHost;
    /**
     * Counts every accepted submit and is compared with maxQueuedCount; nothing shown lowers it,
     * so it limits the total number of requests this connection ever takes.
     */
    private int queuedCount = 0;
    private static final Pattern urlPattern;
    private long lastActivity = System.currentTimeMillis();
    private String host = null;
    private ConnectionWorker readerThread = null;
    public static final int CONNECT_TIMEOUT = 5000;
    private boolean closed = false;
    private static String[] stringTable;
    private final List<KeyedPayload> pendingRequests = new LinkedList<>();
    private Socket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    /**
     * Idle limit used when no request is pending; readHeaders can replace it.
     */
    private long keepAliveMs = 5000L;
    private ResponseReader writerThread = null;
    private static final String[] messages;
    private int port = 0;
    public static final int READ_TIMEOUT = 5000;
    /**
     * Becomes true once the first response has been handled and is read by failPending.
     */
    private boolean busy = false;
    private final List<KeyedPayload> awaitingResponses = new LinkedList<>();
    /**
     * Request cap, which readHeaders can replace with a positive value from a response header.
     */
    private int maxQueuedCount = 1000;
    private Proxy proxy = Proxy.NO_PROXY;

    static {
        // loadStrings must run first because the defaultHost assignment and the decoding below
        // both index stringTable.
        loadStrings();
        defaultHost = stringTable[4];

        // Unpacks the length-prefixed, XOR-masked chunks of two packed strings into messages
        String[] decoded = new String[16];
        int count = 0;
        String packed = stringTable[5];
        int packedLength = packed.length();
        char chunkLength = 2;
        int position = -1;
        int mask = 124;
        boolean lastSource = false;
        while (true) {
            // Each chunk after the first is preceded by one char whose value is that chunk's
            // length; the first length is fixed, 2 for the first source and 8 for the second, and
            // advancing past the length char before the substring skips it.
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int salt;
                switch (index % 7) {
                    case 0: salt = 101; break;
                    case 1: salt = 127; break;
                    case 2: salt = 43; break;
                    case 3: salt = 4; break;
                    case 4: salt = 31; break;
                    case 5: salt = 123; break;
                    default: salt = 92; break;
                }
                // The XOR key is the source's mask combined with a salt that cycles every 7 chars
                // within the chunk, so equal chars at different offsets decode differently.
                chars[index] = (char) (chars[index] ^ (mask ^ salt));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // After the first source runs out, the loop resets position, mask and first length and
            // goes through the second source once.
            if (lastSource) {
                break;
            }
            lastSource = true;
            packed = stringTable[6];
            packedLength = packed.length();
            chunkLength = 8;
            position = -1;
            mask = 54;
        }
        messages = decoded;
        urlPattern = Pattern.compile(messages[10]);
    }

    public int getPort() {
        return this.port;
    }

    /**
     * Delivers one response for the oldest unanswered request; a response that belongs to any
     * other request is rejected with IllegalArgumentException, because answers must come back in
     * the order the requests were sent. A response that arrives after close is dropped silently.
     */
    public synchronized void handleResponse(KeyedPayload requestPayload, ResourceEntry serverResponse) {
        if (this.closed) {
            return;
        }
        this.busy = true;
        touch();
        if (this.pendingRequests.size() <= 0 || this.pendingRequests.get(0) != requestPayload) {
            throw new IllegalArgumentException(messages[1] + requestPayload);
        }
        this.pendingRequests.remove(0);
        requestPayload.setEnabled(true);
        String location = serverResponse.getProperty(messages[14]);
        // A follow-up request is made only when getVersion() divided by 100 is 3, the location
        // property exists and the key's getLatency() count is under 5. Each follow-up carries that
        // count plus one, so once it reaches 5 the response is delivered as it is.
        if (serverResponse.getVersion() / 100 != 3 || location == null || requestPayload.getKey().getLatency() >= 5) {
            requestPayload.getPayload().onSuccess(requestPayload.getKey(), serverResponse);
        } else {
            try {
                ServerEntry redirectEntry = HttpHelper.createEntry(resolveUrl(location, requestPayload.getKey()), requestPayload.getKey().getProxy());
                redirectEntry.setLatency(requestPayload.getKey().getLatency() + 1);
                // The follow-up goes back through HttpHelper instead of this connection, so it may
                // be sent over a different socket.
                HttpHelper.enqueue(new KeyedPayload(redirectEntry, requestPayload.getPayload()));
            } catch (IOException exception) {
                requestPayload.getPayload().onFailure(requestPayload.getKey(), exception);
            }
        }
        // Headers are read after delivery, so a close that readHeaders triggers cannot fail the
        // request just answered, which has already been removed.
        readHeaders(serverResponse);
    }

    private void enqueue(KeyedPayload requestPayload, List<KeyedPayload> list) {
        list.add(requestPayload);
        // Wakes any thread blocked in take waiting for this list to become non-empty.
        notifyAll();
    }

    /**
     * A closed connection reports full so callers stop giving it work.
     */
    public synchronized boolean isFull() {
        if (this.closed) {
            return true;
        }
        return this.queuedCount >= this.maxQueuedCount;
    }

    public synchronized boolean submit(KeyedPayload requestPayload) {
        if (isFull()) {
            return false;
        }
        // The request goes into both lists: takeResponse drains one and handleResponse drains the
        // other, so each request must pass through both.
        enqueue(requestPayload, this.pendingRequests);
        enqueue(requestPayload, this.awaitingResponses);
        this.queuedCount++;
        return true;
    }

    /**
     * The request argument is ignored; any reported error closes the whole connection.
     */
    public synchronized void reportError(KeyedPayload requestPayload, Exception exception) {
        close(exception);
    }

    // Fails the first pending request unless a response has already arrived, then hands the rest back to the downloader
    private void failPending(Exception exception) {
        if (this.pendingRequests.size() <= 0) {
            return;
        }
        // If no response has ever arrived, the head request is treated as the one that failed.
        // Otherwise the failure is taken to lie outside any single request, and every pending
        // request, head included, is re-queued for another connection.
        if (!this.busy) {
            KeyedPayload failedPayload = this.pendingRequests.remove(0);
            failedPayload.getPayload().onFailure(failedPayload.getKey(), exception);
            failedPayload.setEnabled(true);
        }
        while (this.pendingRequests.size() > 0) {
            HttpHelper.enqueue(this.pendingRequests.remove(0));
        }
    }

    public synchronized void reportFailure(KeyedPayload requestPayload, Exception exception) {
        close(exception);
    }

    /**
     * Derives an 8-byte DES key from the first 8 bytes of a digest of key, Base64-decodes data and
     * decrypts it (mode 2 is Cipher.DECRYPT_MODE). It returns null after printing the stack trace
     * if any step throws.
     */
    private static String decryptDes(String data, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Blocks until attachSocket has set the stream. If the idle check closes the connection, the
     * worker threads are interrupted, and that ends this wait with InterruptedException.
     */
    public synchronized OutputStream awaitOutputStream() throws IOException, InterruptedException {
        while (this.outputStream == null) {
            checkTimeout();
            wait(1000L);
        }
        return this.outputStream;
    }

    /**
     * Returns the oldest unanswered request without removing it, blocking while there is none;
     * handleResponse does the removal.
     */
    public synchronized KeyedPayload peekRequest() throws InterruptedException {
        return take(this.pendingRequests, false);
    }

    /**
     * Same decode path as decryptDes, except that the whole digest is used as the key and the
     * algorithm comes from the arguments.
     */
    private static String decryptWithDigestKey(String data, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Splits at the first separator only, so "a=b=c" gives ["a", "b=c"] and "a" gives ["a"].
     */
    private String[] splitOnce(String value, char separator) {
        int index = value.indexOf(separator);
        if (index < 0) {
            String[] single = new String[1];
            single[0] = value;
            return single;
        }
        String head = value.substring(0, index);
        String tail = value.substring(index + 1);
        return new String[] { head, tail };
    }

    public synchronized boolean hasPending() {
        return this.pendingRequests.size() > 0;
    }

    /**
     * Both worker threads start at once and receive this before the socket exists; they block in
     * the await methods until attachSocket supplies the streams.
     */
    public SocketConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.readerThread = new ConnectionWorker(this);
        this.readerThread.start();
        this.writerThread = new ResponseReader(this);
        this.writerThread.start();
    }

    public synchronized InputStream awaitInputStream() throws InterruptedException, IOException {
        while (this.inputStream == null) {
            checkTimeout();
            wait(1000L);
        }
        return this.inputStream;
    }

    /**
     * Only one socket may ever be attached, and a second attach throws. Attaching after close
     * returns without using the socket. Nagle's algorithm is turned off and output is buffered, so
     * writes leave only when flushed.
     */
    public synchronized void attachSocket(Socket newSocket) throws IOException {
        if (this.closed) {
            return;
        }
        if (this.socket != null) {
            throw new IllegalArgumentException(messages[3]);
        }
        this.socket = newSocket;
        this.socket.setTcpNoDelay(true);
        this.inputStream = this.socket.getInputStream();
        this.outputStream = new BufferedOutputStream(this.socket.getOutputStream());
        touch();
        notifyAll();
    }

    /**
     * Flushing when the list is empty pushes buffered output onto the wire before this thread
     * blocks waiting for the next request.
     */
    public synchronized KeyedPayload takeResponse() throws IOException, InterruptedException {
        if (this.awaitingResponses.size() <= 0 && this.outputStream != null) {
            this.outputStream.flush();
        }
        return take(this.awaitingResponses, true);
    }

    /**
     * Idempotent. Unanswered requests are settled first, then both threads are interrupted so
     * their waits end, and the streams are nulled so no one reuses them.
     */
    private synchronized void close(Exception cause) {
        if (this.closed) {
            return;
        }
        this.closed = true;
        failPending(cause);
        if (this.readerThread != null) {
            this.readerThread.interrupt();
        }
        if (this.writerThread != null) {
            this.writerThread.interrupt();
        }
        try {
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException ignored) {
            // the connection is being discarded anyway
        }
        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    /**
     * Blocks in one-second waits while the list is empty, running the idle check each time; a
     * returned item counts as activity.
     */
    private KeyedPayload take(List<KeyedPayload> list, boolean remove) throws InterruptedException {
        while (list.size() <= 0) {
            checkTimeout();
            wait(1000L);
        }
        touch();
        if (remove) {
            return list.remove(0);
        }
        return list.get(0);
    }

    private static void loadStrings() {
        stringTable = new String[7];
        stringTable[0] = decryptDes("", "");
        stringTable[1] = decryptWithDigestKey("", "");
        stringTable[2] = xorDecode("", "");
        stringTable[3] = decryptWithDigestKey("", "");
        stringTable[4] = decryptWithDigestKey("", "");
        stringTable[5] = xorDecode("", "");
        stringTable[6] = xorDecode("", "");
    }

    /**
     * Base64-decodes data as UTF-8, then XORs each char with the key chars in turn, starting the
     * key over when it runs out.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char ch : data.toCharArray()) {
            sb.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return sb.toString();
    }

    /**
     * No timeout applies before a socket is attached. While requests are pending the limit is 5000
     * ms whatever keepAliveMs holds. For example, with keepAliveMs at 30000 an idle connection
     * with nothing pending closes about 30 s after its last activity, but one with a pending
     * request closes after 5 s.
     */
    private void checkTimeout() {
        if (this.socket == null) {
            return;
        }
        long timeout = this.keepAliveMs;
        if (this.pendingRequests.size() > 0) {
            timeout = 5000L;
        }
        long now = System.currentTimeMillis();
        if (now > this.lastActivity + timeout) {
            close(new InterruptedException(messages[7] + timeout));
        }
    }

    public int getQueuedCount() {
        return this.queuedCount;
    }

    public SocketConnection(String host, int port) {
        this(host, port, Proxy.NO_PROXY);
    }

    private void touch() {
        this.lastActivity = System.currentTimeMillis();
    }

    /**
     * Returns a location that matches urlPattern as it is. Otherwise it builds a full address from
     * the current entry's name, adding the port unless it is 80. A location with the
     * stringTable[1] prefix is appended to that authority; any other location is resolved against
     * the part of getVersion() up to and including its last stringTable[2] separator.
     */
    private String resolveUrl(String location, ServerEntry serverEntry) {
        if (urlPattern.matcher(location).matches()) {
            return location;
        }
        if (location.startsWith(messages[13])) {
            return messages[12] + location;
        }
        String authority = serverEntry.getName();
        if (serverEntry.getPort() != 80) {
            authority = authority + stringTable[0] + serverEntry.getPort();
        }
        if (location.startsWith(stringTable[1])) {
            return messages[2] + authority + location;
        }
        String basePath = serverEntry.getVersion();
        int index = basePath.lastIndexOf(stringTable[2]);
        if (index >= 0) {
            return messages[4] + authority + basePath.substring(0, index + 1) + location;
        }
        return messages[4] + authority + stringTable[3] + location;
    }

    public synchronized void refreshActivity(KeyedPayload requestPayload) {
        if (!this.closed) {
            touch();
        }
    }

    /**
     * A connection property present with any value other than messages[6] (case ignored) closes
     * the connection after this response.
     */
    private void readHeaders(ResourceEntry serverResponse) {
        String connectionHeader = serverResponse.getProperty(messages[9]);
        if (connectionHeader != null && !connectionHeader.equalsIgnoreCase(messages[6])) {
            close(new EOFException(messages[8]));
        }
        String keepAliveHeader = serverResponse.getProperty(messages[15]);
        if (keepAliveHeader == null) {
            return;
        }
        String[] parameters = Logger2.split(keepAliveHeader, messages[0]);
        for (int index = 0; index < parameters.length; index++) {
            String[] pair = splitOnce(parameters[index], '=');
            if (pair.length < 2) {
                continue;
            }
            if (pair[0].equals(messages[5])) {
                // A positive value is taken as seconds, so 15 gives a keepAliveMs of 15000; zero,
                // negative or the -1 fallback leaves the limit unchanged.
                int seconds = Logger2.parseInt(pair[1], -1);
                if (seconds > 0) {
                    this.keepAliveMs = seconds * 1000;
                }
            }
            if (pair[0].equals(messages[11])) {
                int max = Logger2.parseInt(pair[1], -1);
                if (max > 0) {
                    // Replaces the request cap used by isFull; because queuedCount is never
                    // lowered, a cap below it makes the connection full at once.
                    this.maxQueuedCount = max;
                }
            }
        }
    }

    public String getHost() {
        return this.host;
    }
}
