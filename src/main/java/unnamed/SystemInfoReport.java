package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SystemInfoReport {
    public static final String labelMemory;
    public static final String labelJavaHome;
    public static final String labelArch2;
    public static final String labelCpuCount;
    public static final String labelClientBrand;
    public static final String labelOsName;
    public static final String labelLocale;
    public static final String labelBootstrap;
    public static final String labelSystemTime;
    public static final String labelUserDir;
    public static final String labelAppName;
    public static final String labelVmName;
    private static final String[] strings;
    public static final String labelJvmArgs;
    public static final String labelGraphics;
    public static final String labelMonitor;
    private static String[] cachedPrefixedNames = null;
    public static final String labelJavaVersion;
    public static final String labelUptime;
    public static final String labelJvmPath;
    public static final String labelLanguage;
    public static final String labelProcessor;
    public static final String labelDisplay;
    public static final String labelOs;
    public static final String labelGpuVendor;
    public static final String labelVersion;
    private static String[] decodeKeys = null;
    public static final String labelLibraries;
    public static final String labelSettings;
    public static final String labelNetwork;
    private static final String labelCache;

    private static String decodeXorBase64(String data, String key) {
        String decryptedBase64 = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : decryptedBase64.toCharArray()) {
            result.append((char)(c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return result.toString();
    }

    public static String getPlatformName() {
        switch (net.minecraft.ar.aY.a()) {
            case WINDOWS:
                return strings[66];
            case OSX:
                return strings[8];
            case LINUX:
                return strings[59];
            default:
                return strings[32];
        }
    }

    public static String buildReport() {
        StringBuilder result = new StringBuilder();
        net.minecraft.k.k[] entries = StateHolder.getEntries();
        appendIntEntry(result, strings[13], Logger2.getInfoValue());
        appendEntry(result, strings[15] + Logger2.getPrimaryInfo().getName());
        appendEntry(result, strings[30] + Logger2.getSecondaryInfo().getName());
        appendEntry(result, getPlatformName());
        appendEntry(result, getArchitecture());
        appendEntry(result, getOsFamily());
        // Without state entries only the level decides whether the last entry is written
        int lastValue = GlState.level;
        if (entries != null) {
            if (lastValue > 0) appendIntEntry(result, strings[7], GlState.level);
            if (GlState.normalMapEnabled) appendEntry(result, strings[46]);
            if (GlState.specularMapEnabled) appendEntry(result, strings[52]);
            appendFloatEntry(result, strings[34], GlState.renderResMul);
            appendFloatEntry(result, strings[19], GlState.shadowResMul);
            appendFloatEntry(result, strings[12], GlState.handDepthMul);
            if (GlState.oldHandLight.isActive()) appendEntry(result, strings[47]);
            lastValue = GlState.oldLighting.isActive() ? 1 : 0;
        }
        if (lastValue != 0) appendEntry(result, strings[20]);
        return result.toString();
    }

    public static String getHeader() {
        return strings[33];
    }

    private static void appendEntry(StringBuilder result, String value) {
        result.append(strings[61]).append(value).append(decodeKeys[4]);
    }

    private static void appendFloatEntry(StringBuilder result, String label, float value) {
        result.append(strings[9])
                .append(label)
                .append(decodeKeys[2])
                .append(value)
                .append(decodeKeys[3]);
    }

    private static void appendIntEntry(StringBuilder result, String label, int value) {
        result.append(strings[61])
                .append(label)
                .append(decodeKeys[0])
                .append(value)
                .append(decodeKeys[1]);
    }

    public static String[] getPrefixedLabels() {
        net.minecraft.k.k[] entries = StateHolder.getEntries();
        if (entries == null) {
            return SystemInfoReport.cachedPrefixedNames;
        }
        if (SystemInfoReport.cachedPrefixedNames == null) {
            String[] labels = Logger2.getLabels();
            String[] prefixed = new String[labels.length];
            for (int i = 0; i < labels.length; ++i) {
                prefixed[i] = labelCache + labels[i];
            }
            SystemInfoReport.cachedPrefixedNames = prefixed;
        }
        return SystemInfoReport.cachedPrefixedNames;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initDecodeKeys() {
        decodeKeys = new String[6];
        decodeKeys[0] = decodeXorBase64("", "");
        decodeKeys[1] = decryptDes("", "");
        decodeKeys[2] = decodeXorBase64("", "");
        decodeKeys[3] = decryptWithDigestKey("", "");
        decodeKeys[4] = decodeXorBase64("", "");
        decodeKeys[5] = decryptWithDigestKey("", "");
    }

    public static String getOsFamily() {
        net.minecraft.k.k[] entries = StateHolder.getEntries();
        String family = Logger2.osFamilyName;
        if (entries == null) return family != null && family.startsWith(strings[10]) ? strings[57] : strings[2];
        if (family != null) family = family.toLowerCase();
        else return strings[38];
        if (family.startsWith(strings[10])) return strings[4];
        if (family.startsWith(strings[50])) return strings[44];
        if (family.startsWith(strings[25])) return strings[44];
        if (family.startsWith(strings[14])) return strings[26];
        if (family.startsWith(strings[42])) return strings[16];
        if (family.startsWith(strings[56])) return strings[67];
        if (family.startsWith(strings[63])) return strings[53];
        if (family.startsWith(strings[35])) return strings[11];
        if (family.startsWith(strings[37])) return strings[3];
        return family.startsWith(strings[23]) ? strings[57] : strings[2];
    }

    public static String getArchitecture() {
        net.minecraft.k.k[] entries = StateHolder.getEntries();
        String arch = Logger2.architectureName;
        if (entries == null) return arch != null && arch.startsWith(strings[22]) ? strings[68] : strings[29];
        if (arch != null) arch = arch.toLowerCase();
        else return strings[1];

        return arch.startsWith(strings[22]) ? strings[24] :
                arch.startsWith(strings[39]) ? strings[49] :
                        arch.startsWith(strings[0]) ? strings[51] :
                                arch.startsWith(strings[27]) ? strings[68] : strings[29];
    }

    // Decodes the packed string table in two passes, then takes the labels from fixed slots
    static {
        initDecodeKeys();
        String[] decoded = new String[72];
        int count = 0;
        String packed = "";
        int length = "".length();
        char chunkLength = '\u0006';
        int position = -1;
        outer:
        while (true) {
            int key = 109;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                // a single character is decoded without a length check first
                boolean checkFirst = chars.length > 1;
                while (!checkFirst || index < chars.length) {
                    checkFirst = true;
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 51;
                            break;
                        case 1:
                            mask = 34;
                            break;
                        case 2:
                            mask = 65;
                            break;
                        case 3:
                            mask = 40;
                            break;
                        case 4:
                            mask = 107;
                            break;
                        case 5:
                            mask = 97;
                            break;
                        default:
                            mask = 87;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = packed.charAt(position);
                            break;
                        }
                        strings = decoded;
                        labelMemory = strings[43];
                        labelLibraries = strings[53];
                        labelCpuCount = strings[40];
                        labelVersion = strings[54];
                        labelOsName = strings[64];
                        labelProcessor = strings[3];
                        labelArch2 = strings[65];
                        labelClientBrand = strings[18];
                        labelBootstrap = strings[44];
                        labelSettings = strings[21];
                        labelJavaVersion = strings[2];
                        labelAppName = strings[5];
                        labelLocale = strings[60];
                        labelJvmArgs = strings[45];
                        labelUserDir = strings[17];
                        labelNetwork = strings[58];
                        labelJavaHome = strings[6];
                        labelUptime = strings[71];
                        labelLanguage = strings[28];
                        labelSystemTime = strings[69];
                        labelGraphics = strings[48];
                        labelJvmPath = strings[62];
                        labelOs = strings[31];
                        labelVmName = strings[55];
                        labelCache = strings[70];
                        labelMonitor = strings[36];
                        labelGpuVendor = strings[41];
                        labelDisplay = strings[29];
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = packed.charAt(position);
                            continue outer;
                        }
                        length = (packed = decodeKeys[5]).length();
                        chunkLength = '\u0003';
                        position = -1;
                        break;
                }
                key = 90;
                position++;
                chunk = packed.substring(position, position + chunkLength);
                stage = 0;
            }
        }
    }
}
