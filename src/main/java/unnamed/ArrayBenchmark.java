/*
 * Times five ways of making or copying arrays of 4096 elements, 500,000 times each, and logs the
 * elapsed milliseconds with labels decoded in the static initializer. main runs every timing
 * method once and discards the result, then runs them again and logs that second round. The static
 * block must finish decoding before main reads benchmarkLabels, and it depends on initStrings
 * having filled decodedStrings first. A small pool of int arrays is shared by takeArray and
 * releaseArray, both synchronized on the class. Each timing loop reads a ControlFlags value once,
 * so it either runs every iteration or stops after the first.
 */
package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ArrayBenchmark {
    /**
     * Used as a stack: releaseArray adds at the tail and takeArray polls the tail, so the most
     * recently released array is handed out first.
     */
    private static final ArrayDeque<int[]> pool;
    private static final int maxPoolSize;
    /**
     * Index 0 is read as the first label table and index 1 as the second.
     */
    private static String[] decodedStrings;
    /**
     * Holds the five prefixes that main prints before each timing, in the order the decoder
     * produced them.
     */
    private static final String[] benchmarkLabels;

    static {
        // Runs first because the decoding loop below reads decodedStrings[0] and later
        // decodedStrings[1].
        initStrings();
        maxPoolSize = 10;

        // Decodes the labels from the two encoded tables; every entry after the
        // first one of a table is preceded by a char holding its length.
        String[] result = new String[5];
        int resultIndex = 0;
        // Starts at -1 because the loop increments it before slicing, so the first slice of the
        // first table covers chars 0 to 9, since '\n' is 10.
        int chunkIndex = -1;
        String text = decodedStrings[0];
        int chunkLength = text.length();
        char delimiter = '\n';
        int xorKey = 88;
        boolean secondTable = false;

        for (;;) {
            chunkIndex++;
            // The char delimiter is promoted to int here, so it acts as the length of the slice.
            String chunk = text.substring(chunkIndex, chunkIndex + delimiter);
            char[] chars = chunk.toCharArray();
            int len = chars.length;

            int i = 0;
            do {
                // Each char is XORed with the table key combined with one of seven constants
                // chosen by position, so positions 0, 7, 14 and so on share one mask.
                int mod = i % 7;
                char c = chars[i];
                char modifiedChar;
                if (mod == 0) {
                    modifiedChar = (char)(c ^ (xorKey ^ 3));
                } else if (mod == 1) {
                    modifiedChar = (char)(c ^ (xorKey ^ 38));
                } else if (mod == 2) {
                    modifiedChar = (char)(c ^ (xorKey ^ 113));
                } else if (mod == 3) {
                    modifiedChar = (char)(c ^ (xorKey ^ 34));
                } else if (mod == 4) {
                    modifiedChar = (char)(c ^ (xorKey ^ 65));
                } else if (mod == 5) {
                    modifiedChar = (char)(c ^ (xorKey ^ 114));
                } else {
                    modifiedChar = (char)(c ^ (xorKey ^ 104));
                }
                chars[i] = modifiedChar;
                i++;
            } while (i < len);

            String finalChunk = new String(chars).intern();
            // result has room for five entries, so the two tables together must yield at most five
            // slices or this store throws.
            result[resultIndex++] = finalChunk;
            // Example: after a first slice of 0 to 9, chunkIndex becomes 10; if char 10 holds 5,
            // the next pass increments to 11 and slices 11 to 15.
            if ((chunkIndex += delimiter) < chunkLength) {
                delimiter = text.charAt(chunkIndex);
                continue;
            }
            if (secondTable) {
                break;
            }
            // Once the first table is used up, the same loop moves to the second table, whose
            // first slice is 8 chars long ('\b') and whose key is 104; finishing that table ends
            // the loop.
            text = decodedStrings[1];
            chunkLength = text.length();
            delimiter = '\b';
            chunkIndex = -1;
            xorKey = 104;
            secondTable = true;
        }
        benchmarkLabels = result;
        pool = new ArrayDeque<>();
    }

    /**
     * Returns the last pooled array without checks when runFlag is 0, which may be null or shorter
     * than size. Otherwise it allocates a new array when the pool is empty or the pooled one is
     * too short, so a caller can get an array longer than requested.
     */
    private static synchronized int[] takeArray(int size) {
        int runFlag = ControlFlags.runFlag();
        int[] poolArray = pool.pollLast();
        if (runFlag == 0) {
            return poolArray;
        }
        if (poolArray == null || poolArray.length < size) {
            return new int[size];
        }
        return poolArray;
    }

    public static void main(String[] args) throws Exception {
        int arraySize = 4096;
        int iterations = 500000;

        // This first round is discarded, so the logged figures come only from the second run.
        timeIntArrayAllocation(arraySize, iterations);
        timeIntArrayClone(arraySize, iterations);
        timeObjectArrayAllocation(arraySize, iterations);
        timeObjectArrayClone(arraySize, iterations);
        timeClassArrayAllocation(net.minecraft.Z.f.class, arraySize, iterations);

        long intAllocationTime = timeIntArrayAllocation(arraySize, iterations);
        long intCloneTime = timeIntArrayClone(arraySize, iterations);
        long objectAllocationTime = timeObjectArrayAllocation(arraySize, iterations);
        long objectCloneTime = timeObjectArrayClone(arraySize, iterations);
        long classAllocationTime = timeClassArrayAllocation(net.minecraft.Z.f.class, arraySize, iterations);

        // The labels are not used in table order: index 2 goes with int allocation, 4 with int
        // clone, 3 with object allocation, 0 with object clone and 1 with class allocation.
        Logger2.log(benchmarkLabels[2] + intAllocationTime);
        Logger2.log(benchmarkLabels[4] + intCloneTime);
        Logger2.log(benchmarkLabels[3] + objectAllocationTime);
        Logger2.log(benchmarkLabels[0] + objectCloneTime);
        Logger2.log(benchmarkLabels[1] + classAllocationTime);
    }

    /**
     * Keeps the array only while stopFlag is 0 and fewer than maxPoolSize (10) arrays are held;
     * any other array is simply dropped.
     */
    public static synchronized void releaseArray(int[] array) {
        int stopFlag = ControlFlags.stopFlag();
        if (stopFlag == 0 && pool.size() < maxPoolSize) {
            pool.add(array);
        }
    }

    /**
     * The result is wall-clock milliseconds from currentTimeMillis. The allocated arrays are never
     * used.
     */
    private static long timeIntArrayAllocation(int size, int iterations) {
        int runFlag = ControlFlags.runFlag();
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            int[] arr = (int[]) Array.newInstance(int.class, size);
            if (runFlag == 0) {
                break;
            }
        }
        return System.currentTimeMillis() - start;
    }

    private static long timeIntArrayClone(int size, int iterations) {
        long start = System.currentTimeMillis();
        // Unlike the other loops, this one stops when its flag is nonzero rather than zero.
        int stopFlag = ControlFlags.stopFlag();
        int[] arr = new int[size];
        for (int i = 0; i < iterations; i++) {
            arr.clone();
            if (stopFlag != 0) {
                break;
            }
        }
        return System.currentTimeMillis() - start;
    }

    private static long timeObjectArrayAllocation(int size, int iterations) {
        int runFlag = ControlFlags.runFlag();
        long start = System.currentTimeMillis();
        for (int i = 0; i < iterations; i++) {
            Object[] arr = new net.minecraft.Z.f[size];
            if (runFlag == 0) {
                break;
            }
        }
        return System.currentTimeMillis() - start;
    }

    private static long timeObjectArrayClone(int size, int iterations) {
        int runFlag = ControlFlags.runFlag();
        long start = System.currentTimeMillis();
        net.minecraft.Z.f[] arr = new net.minecraft.Z.f[size];
        for (int i = 0; i < iterations; i++) {
            arr.clone();
            if (runFlag == 0) {
                break;
            }
        }
        return System.currentTimeMillis() - start;
    }

    /**
     * The cast to Object[] needs clazz to be a reference type; a primitive class such as int.class
     * would make it throw ClassCastException.
     */
    private static long timeClassArrayAllocation(Class<?> clazz, int size, int iterations) {
        long start = System.currentTimeMillis();
        int runFlag = ControlFlags.runFlag();
        for (int i = 0; i < iterations; i++) {
            Object[] arr = (Object[]) Array.newInstance(clazz, size);
            if (runFlag == 0) {
                break;
            }
        }
        return System.currentTimeMillis() - start;
    }

    /**
     * The order is significant: entry 0 comes from Base64 plus XOR and entry 1 from DES, matching
     * the order in which the static block reads the tables.
     */
    private static void initStrings() {
        decodedStrings = new String[] {
            decodeBase64Xor("", ""),
            decryptDes("", "")
        };
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each char with the key
     * repeated cyclically; with a 3-char key, char 3 uses key char 0 again.
     */
    private static String decodeBase64Xor(String base64, String key) {
        String decoded = new String(
            Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8
        );
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int pos = 0;

        for (char c : decoded.toCharArray()) {
            sb.append((char)(c ^ keyChars[pos % keyChars.length]));
            pos++;
        }
        return sb.toString();
    }

    private static String decryptDes(String encrypted, String key) {
        String result = null;
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES needs an 8-byte key, so the digest is cut to its first 8 bytes.
            keyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            result = new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
