/*
 * Performs HTTP downloads and posts and hands keep-alive GET requests to a shared connection per
 * host, reading all of its text constants from tables built once in the static initializer. The
 * initializer fills strings through initStrings, then unpacks two of its entries into the
 * constants table, from which baseUrl, separator and every header name, message prefix and
 * property name below are read. downloadBytes and postRequest each open one connection and
 * disconnect it in finally. getDirectoryUrl memoizes its answer in cachedDirUrl under the class
 * lock, and createEntry builds the request description that enqueue routes to a SocketConnection
 * keyed by host, port and proxy.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.N;

public class HttpHelper {

    /**
     * Entries 0 to 2 are used directly as text prefixes; entries 3 and 4 are only input for
     * unpackStrings.
     */
    private static String[] strings;

    private static final String[] constants;

    public static final String baseUrl;
    public static final String separator;
    /**
     * Null until getDirectoryUrl first runs, and never null afterwards.
     */
    private static String cachedDirUrl;

    static {
        initStrings();
        // The length must cover every chunk of both packed strings, or unpackStrings writes past
        // the end and throws ArrayIndexOutOfBoundsException.
        String[] unpacked = new String[14];
        // The count returned by the first call is where the second call starts writing, so the two
        // sets of chunks sit next to each other in one table.
        int count = unpackStrings(strings[3], 4, 50, unpacked, 0);
        unpackStrings(strings[4], 21, 108, unpacked, count);
        constants = unpacked;
        baseUrl = constants[12];
        separator = constants[3];
        cachedDirUrl = null;
    }

    public static byte[] downloadBytes(String urlStr) throws IOException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection(N.j().w());
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Integer division groups the status codes by hundreds: for example, 204 / 100 = 2
            // passes and 304 / 100 = 3 throws.
            if (responseCode / 100 != 2) {
                InputStream es = connection.getErrorStream();
                if (es != null) {
                    Logger2.closeQuietly(connection.getErrorStream());
                }
                throw new IOException(constants[9] + connection.getResponseCode());
            }

            InputStream in = connection.getInputStream();
            int contentLength = connection.getContentLength();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int offset = 0;

            // A negative content length means the length is unknown, so the loop reads until end
            // of stream; otherwise it reads exactly that many bytes, for example 10000 as 4096,
            // 4096, then min(4096, 1808) = 1808.
            while (contentLength < 0 || offset < contentLength) {
                int toRead = contentLength < 0 ? buffer.length : Math.min(buffer.length, contentLength - offset);
                int read = in.read(buffer, 0, toRead);
                // With a known length, an early end of stream means the body was cut short, so it
                // throws with the URL; with an unknown length it is the normal stop.
                if (read < 0) {
                    if (contentLength < 0) {
                        break;
                    }
                    throw new IOException(constants[4] + urlStr);
                }
                bytes.write(buffer, 0, read);
                offset += read;
            }

            return bytes.toByteArray();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String postRequest(String urlStr, Map headers, byte[] body) throws IOException {
        String response = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection(N.j().w());
            conn.setRequestMethod(constants[0]);

            // 设置请求头
            if (headers != null) {
                for (Object key : headers.keySet()) {
                    // Keys are cast to String, so a non-String key throws ClassCastException;
                    // values are joined to the prefix by concatenation, so a null value becomes
                    // the text "null".
                    conn.setRequestProperty((String) key, strings[0] + headers.get(key));
                }
            }
            conn.setRequestProperty(constants[6], constants[11]);
            // The declared length comes from body.length, so a null body throws
            // NullPointerException here, before the connection is opened.
            conn.setRequestProperty(constants[2], strings[1] + body.length);
            conn.setRequestProperty(constants[5], constants[8]);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // 写入请求体
            OutputStream os = conn.getOutputStream();
            // Every property is set above because opening the output stream connects and fixes the
            // request headers, and setting one afterwards throws IllegalStateException.
            os.write(body);
            os.flush();
            os.close();

            // 读取响应
            InputStream in = conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(in, StandardCharsets.US_ASCII);
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuffer sb = new StringBuffer();

            // readLine drops the original line endings and each line is rejoined with one '\r', so
            // "a\nb" becomes "a\rb\r"; an empty body leaves the result as "".
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\r');
            }
            br.close();
            response = sb.toString();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response;
    }

    /**
     * Synchronized so that concurrent first calls compute the value once; after that, neither the
     * system property nor the directory is read again.
     */
    public static synchronized String getDirectoryUrl() {
        if (cachedDirUrl == null) {
            try {
                String extractDir = System.getProperty(constants[10]);
                // The property must parse as true, with false passed as the default, before the
                // file URL under N.j().aR is built.
                if (Logger2.parseBoolean(extractDir, false)) {
                    File modsDir = N.j().aR;
                    cachedDirUrl = new File(modsDir, constants[13]).toURI().toURL().toExternalForm();
                }
            } catch (Exception e) {
                // Any exception leaves cachedDirUrl null, so the fallback below is used.
                Logger2.log(strings[2] + e.getClass().getName() + constants[1] + e.getMessage());
            }
        }

        if (cachedDirUrl == null) {
            // Covers both a failure and a property that did not parse as true.
            cachedDirUrl = constants[7];
        }

        return cachedDirUrl;
    }

    private static void initStrings() {
        strings = new String[]{
            decryptWithKey("", ""),
            decryptDesBase64("", ""),
            decryptDesBase64("", ""),
            decryptDesBase64("", ""),
            xorDecode("", "")
        };
    }

    // The packed string holds chunks, each preceded by a length char (the first length is given);
    // every chunk is XOR-decoded and stored in out starting at index. Returns the next free index.
    private static int unpackStrings(String packed, int firstLength, int key, String[] out, int index) {
        int length = firstLength;
        int pos = 0;
        while (true) {
            char[] chars = packed.substring(pos, pos + length).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                // The mask is key ^ rotatingKey(j), and j restarts at 0 for each chunk: for
                // example, key 4 at j = 0 gives 4 ^ 65 = 69, and key 50 at j = 1 gives 50 ^ 64 =
                // 114.
                chars[j] = (char) (chars[j] ^ (key ^ rotatingKey(j)));
            }
            out[index++] = new String(chars).intern();
            pos += length;
            // The loop stops only when a chunk ends at the end of the string or later; a length
            // that runs past the end makes substring throw.
            if (pos >= packed.length()) {
                return index;
            }
            // The length prefix is the char's numeric value, so a char with code 5 marks the next
            // five chars as one chunk.
            length = packed.charAt(pos);
            pos++;
        }
    }

    private static int rotatingKey(int position) {
        // The mask repeats every seven positions, so positions 7 and 14 reuse the value of
        // position 0.
        switch (position % 7) {
            case 0:
                return 65;
            case 1:
                return 64;
            case 2:
                return 38;
            case 3:
                return 87;
            case 4:
                return 121;
            case 5:
                return 107;
            default:
                return 38;
        }
    }

    private static String decryptWithKey(String encryptedStr, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            // The key text is hashed from its UTF-8 bytes, and the digest is used as key material;
            // on any failure the method prints the stack trace and returns null, so that strings
            // slot holds null.
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedBytes = Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDesBase64(String encryptedStr, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // A DES key is eight bytes, so Arrays.copyOf cuts the digest down to its first eight
            // bytes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedBytes = Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String str, String key) {
        // Unlike the two decrypt methods, this one lets decoding errors propagate to the static
        // initializer.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char ch : str.toCharArray()) {
            // The key repeats cyclically: a three-char key applies chars 0, 1, 2, 0, 1, and so on.
            char keyChar = keyChars[i % keyChars.length];
            sb.append((char) (ch ^ keyChar));
            i++;
        }
        return sb.toString();
    }

    /**
     * Read and replaced only inside synchronized enqueue, so access is serialized on the class
     * lock.
     */
    private static final Map<String, SocketConnection> connections = new java.util.HashMap<>();

    /**
     * A GET request of the URL through the proxy, kept open for the requests after it.
     */
    public static ServerEntry createEntry(String urlStr, java.net.Proxy proxy) throws IOException {
        URL url = new URL(urlStr);
        // getPort returns -1 when the URL names no port, so the scheme default is used instead,
        // for example 80 for http.
        int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
        // getFile includes the query string, and an empty path becomes "/".
        String path = url.getFile().isEmpty() ? "/" : url.getFile();
        Map<String, String> headers = new java.util.LinkedHashMap<>();
        // The port is left out only when it is 80, so an https URL on its default port gets
        // "host:443".
        headers.put("Host", port == 80 ? url.getHost() : url.getHost() + ":" + port);
        headers.put("Connection", "keep-alive");
        return new ServerEntry(url.getHost(), port, proxy, "GET", path, "HTTP/1.1", headers, null);
    }

    /**
     * Sends the request on the open connection to its host, or on a new one when there is none or
     * it is full.
     */
    public static synchronized void enqueue(KeyedPayload payload) {
        ServerEntry request = payload.getKey();
        // The proxy's string form is part of the key, so the same host reached through two proxies
        // uses two connections.
        String key = request.getName() + ":" + request.getPort() + ":" + request.getProxy();
        SocketConnection connection = connections.get(key);
        // When submit returns false, the new connection replaces the map entry, so later requests
        // to that key go to it.
        if (connection == null || !connection.submit(payload)) {
            connection = new SocketConnection(request.getName(), request.getPort(), request.getProxy());
            connections.put(key, connection);
            connection.submit(payload);
        }
    }
}
