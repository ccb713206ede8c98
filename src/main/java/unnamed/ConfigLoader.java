/*
 * Loads several Properties resources, gives each an integer weight and picks one at random in
 * proportion to its weight, exposing the pick as a ThemeConfig through getConfig. A static
 * initializer first builds decodedStrings, which supplies the resource paths, suffixes, log
 * prefixes and weight key. It does this by splitting two encoded sources into length-prefixed
 * segments and XORing each segment with a seven-entry repeating key. loadConfig must run before
 * getConfig returns anything non-null. Each run clears config, finds candidate paths, loads them,
 * computes weights and picks an index, sharing config, decodedStrings and random as static state.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 配置加载工具类
 * 支持多个配置文件的加载，并按权重随机选择其中一个
 */
public class ConfigLoader {

    /**
     * Holds the result of the last loadConfig; it stays null until that runs, and also stays null
     * when fewer than two candidate paths are found.
     */
    private static ThemeConfig config;
    private static String[] encodedStrings;//加密字符串
    private static final String[] decodedStrings;//解码字符串
    private static final Random random;//随机

    static{
        //初始化加密字符串
        initEncodedStrings();

        // Eight slots, indexes 0 to 7, all read later; the two groups together must not produce
        // more than eight segments, or the store throws ArrayIndexOutOfBoundsException.
        String[] stringList = new String[8];//字符串列表
        char[] dstStrArray;//字符数组
        int processedStringNum = 0;//处理字符串数量

        //第一组：首段长度为15，之后每段的长度由上一段后面的一个字符给出
        String source = encodedStrings[0];
        int length = 15;//分段长度
        int i = 0;//当前位置
        // Segments are laid out as body, length char, body, length char and so on, with the first
        // body fixed at 15 chars; the loop stops once a body ends at or past the end of the
        // source.
        while (true) {
            dstStrArray = source.substring(i, i + length).toCharArray();
            for(int j=0;j<dstStrArray.length;j++) {
                // The key for position j is 65 XOR one of seven constants chosen by j mod 7; for
                // example, j = 8 gives 8 % 7 = 1, so that char is XORed with 65 ^ 125 = 60.
                switch (j % 7) {
                    case 0:
                        dstStrArray[j] ^= (65 ^ 38);
                        break;
                    case 1:
                        dstStrArray[j] ^= (65 ^ 125);
                        break;
                    case 2:
                        dstStrArray[j] ^= (65 ^ 49);
                        break;
                    case 3:
                        dstStrArray[j] ^= (65 ^ 77);
                        break;
                    case 4:
                        dstStrArray[j] ^= (65 ^ 98);
                        break;
                    case 5:
                        dstStrArray[j] ^= (65 ^ 110);
                        break;
                    default:
                        dstStrArray[j] ^= (65 ^ 79);
                        break;
                }
            }
            stringList[processedStringNum++] = new String(dstStrArray).intern();
            i += length;
            if (i >= source.length())
                break;
            // The char right after a body is taken as its numeric code and used as the next body's
            // length, then skipped by i++.
            length = source.charAt(i);
            i++;
        }

        //第二组：首段长度为12，规则同上
        source = encodedStrings[1];
        // The second group uses the same layout, but its first length is 12 and its base constant
        // is 5, so for example j = 0 uses 5 ^ 38 = 35; processedStringNum carries on, so these
        // segments fill the slots after the first group's.
        length = 12;
        i = 0;
        while (true) {
            dstStrArray = source.substring(i, i + length).toCharArray();
            for(int j=0;j<dstStrArray.length;j++) {
                switch (j % 7) {
                    case 0:
                        dstStrArray[j] ^= (5 ^ 38);
                        break;
                    case 1:
                        dstStrArray[j] ^= (5 ^ 125);
                        break;
                    case 2:
                        dstStrArray[j] ^= (5 ^ 49);
                        break;
                    case 3:
                        dstStrArray[j] ^= (5 ^ 77);
                        break;
                    case 4:
                        dstStrArray[j] ^= (5 ^ 98);
                        break;
                    case 5:
                        dstStrArray[j] ^= (5 ^ 110);
                        break;
                    default:
                        dstStrArray[j] ^= (5 ^ 79);
                        break;
                }
            }
            stringList[processedStringNum++] = new String(dstStrArray).intern();
            i += length;
            if (i >= source.length())
                break;
            length = source.charAt(i);
            i++;
        }
        decodedStrings = stringList;
        //初始化config
        config = null;
        random = new Random();
    }
    public static ThemeConfig getConfig() {
        return config;
    }

    /** 查找可用的配置文件路径 */
    private static String[] findCandidatePaths() throws Exception{
        // Index 0 is always the fixed entry, followed by prefix+i for each i from 0 to 99 whose
        // resource prefix+i+decodedStrings[0] exists; the probed suffix is not kept in the stored
        // path.
        List<String> paths = new ArrayList<>();

        paths.add(decodedStrings[4]);
        for(int i=0;i<100;i++){
            String path = decodedStrings[2] + i + decodedStrings[0];
            if(Logger2.hasResource(new net.minecraft.ar.p(path)))
                paths.add(decodedStrings[2] + i);
        }
        return paths.toArray(new String[paths.size()]);
    }

    /**
     * javax.crypto.Cipher DES 解密
     *
     * @param data 字符串
     * @param secret 密码
     * @return 解密后的字符串
     */
    private static String decryptDes(String data, String secret) {
        // The key is the first 8 bytes of a digest of secret, and data is Base64-decoded and then
        // DES-decrypted with the provider's default mode and padding; any exception prints its
        // stack trace and returns null.
        byte[] result = null;
        try {
            // 创建SecretKeySpec对象
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            // 创建Cipher对象
            Cipher cipher = Cipher.getInstance("DES");
            // 初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // 解密
            result = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return new String(result, StandardCharsets.UTF_8);
    }

    // InputStream -> Properties 数组
    private static Properties[] loadProperties(String[] paths) throws Exception{
        // The indexes match paths; an entry stays null when its stream is missing or loading
        // throws IOException.
        Properties[] result = new Properties[paths.length];
        for(int i=0;i<paths.length;i++){
            String path = paths[i];
            // 第一个配置使用固定路径，其余的先记录路径
            if (i == 0) {
                // Slot 0 loads from decodedStrings[6] rather than paths[0], while loadConfig still
                // passes paths[0] to ThemeConfig as the path.
                path = decodedStrings[6];
            } else {
                Logger2.log(decodedStrings[5] + path);
            }

            // Each location appends decodedStrings[1], which differs from the suffix that
            // findCandidatePaths probed with.
            net.minecraft.ar.p location = new net.minecraft.ar.p(path+decodedStrings[1]);

            try {
                InputStream inStream = Logger2.getResourceStream(location);
                if (inStream != null) {
                    Properties properties = new Properties();
                    properties.load(inStream);
                    Logger2.log(decodedStrings[3] + location.d());
                    result[i] = properties;

                    inStream.close();
                }
            }catch (IOException ignored) {}
        }
        return result;
    }

    /**
     * 加载配置
     */
    public static void loadConfig() throws Exception{
        config = null;
        String[] paths = findCandidatePaths();
        // At least the fixed entry plus one found path are needed; otherwise config stays null.
        if(paths.length <= 1)
            return ;

        Properties[] properties = loadProperties(paths);

        int[] weights = computeWeights(properties);
        int id = pickWeightedIndex(weights);
        String path = paths[id];
        Properties prop = properties[id];
        // An unloaded pick falls back to slot 0's Properties, and then to an empty set, while
        // keeping the path it picked.
        if(prop == null){
            prop = properties[0];
        }
        if(prop == null)
            prop = new Properties();

        config = new ThemeConfig(path,prop);

    }

    private static int pickWeightedIndex(int[] weights) throws Exception {
        int totalWeight = MathUtils.sum(weights);
        // nextInt throws IllegalArgumentException when the total is zero or less; with weights
        // {1,3,2}, total 6, a randomValue of 0 picks 0, 1 to 3 pick 1, and 4 to 5 pick 2.
        int randomValue = random.nextInt(totalWeight);
        int cumulativeWeight = 0;
        for (int i = 0; i < weights.length; i++) {
            cumulativeWeight += weights[i];
            if (cumulativeWeight > randomValue) {
                return i;
            }
        }
        return weights.length - 1;
    }

    private static int[] computeWeights(Properties[] properties) throws Exception{
        int[] weights = new int[properties.length];
        for(int i=0;i<weights.length;i++){
            Properties prop = properties[i];
            if(prop == null){
                // A null entry borrows slot 0's weight; if slot 0 is also null, its weight is 1,
                // and 1 is also passed as parseInt's default argument.
                prop = properties[0];
            }
            if(prop == null)
                weights[i] = 1;
            else
                weights[i] = Logger2.parseInt(prop.getProperty(decodedStrings[7], null), 1);
        }
        return weights;
    }

    private static void initEncodedStrings(){
        // The static initializer reads exactly these two entries, index 0 and index 1, as its two
        // source groups.
        encodedStrings = new String[2];
        encodedStrings[0] = xorDecode("", "");
        encodedStrings[1] = decryptDes("", "");
    }

    // xor 解密
    private static String xorDecode(String data, String secret) {
        // data is Base64-decoded as UTF-8, and then each char is XORed with secret's chars in a
        // cycle, so the third char uses chars[2 % chars.length].
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int ch = 0;
        char[] chars = secret.toCharArray();
        for (char datum : data.toCharArray()) {
            result.append((char) (datum ^ chars[(ch++) % chars.length]));
        }
        return result.toString();
    }
}
