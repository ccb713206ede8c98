package unnamed;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ServerEntry {
    private Proxy proxy;
    private String name = null;
    private byte[] iconData;
    private static String[] encodedStrings;
    private String motd;
    public static final String constantOne;
    public static final String constantFour;
    private String address;
    private Map<String, String> properties;
    private int port = 0;
    private int latency;
    private String version;
    public static final String constantTwo;
    public static final String constantZero;
    public static final String constantThree;

    static {
        initStrings();
        String[] values = new String[5];
        int count = 0;
        String s;
        int length = (s = encodedStrings[0]).length();
        char partLength = '\u0004';
        int pos = -1;
        int key = 4;
        boolean secondPart = false;
        // Each part is prefixed by its length and masked with the key and a seven-step table
        while (true) {
            pos++;
            char[] chars = s.substring(pos, pos + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 11;
                        break;
                    case 1:
                        mask = 2;
                        break;
                    case 2:
                        mask = 126;
                        break;
                    case 3:
                        mask = 116;
                        break;
                    case 4:
                        mask = 9;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 35;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            values[count++] = new String(chars).intern();
            if ((pos += partLength) < length) {
                partLength = s.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            length = (s = encodedStrings[1]).length();
            partLength = '\b';
            pos = -1;
            key = 111;
            secondPart = true;
        }
        constantOne = values[1];
        constantZero = values[0];
        constantFour = values[4];
        constantTwo = values[2];
        constantThree = values[3];
    }

    public Proxy getProxy() {
        return proxy;
    }

    public byte[] getIconData() {
        return iconData;
    }

    public int getPort() {
        return port;
    }

    public String getAddress() {
        return address;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getMotd() {
        return motd;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }

    private static void initStrings() {
        encodedStrings = new String[2];
        encodedStrings[0] = decryptDes("", "");
        encodedStrings[1] = decryptXor("", "");
    }

    public int getLatency() {
        return latency;
    }

    private static String decryptDes(String ciphertext, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ServerEntry(String name, int port, Proxy proxy, String address, String version, String motd, Map<String, String> properties, byte[] iconData) {
        this.proxy = Proxy.NO_PROXY;
        this.address = null;
        this.version = null;
        this.motd = null;
        this.properties = new LinkedHashMap<>();
        this.iconData = null;
        latency = 0;
        this.name = name;
        this.port = port;
        this.proxy = proxy;
        this.address = address;
        this.version = version;
        this.motd = motd;
        this.properties = properties;
        this.iconData = iconData;
    }

    private static String decryptXor(String ciphertext, String key) {
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : ciphertext.toCharArray()) {
            builder.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return builder.toString();
    }
}
