/*
 * Builds lists of lowercase relative resource names from one or more sources of type g, filtered
 * by include and exclude patterns. collectNames and collectAllNames loop over
 * Logger2.getResourcePacks(), while collectFromRoot and resolveNames start from one given root;
 * all of them go through resolveSource. resolveSource filters a supplied name list when the source
 * is an I, first unwraps an s through a reflected field, and walks the File of a d as either a
 * directory tree or a zip archive. Every path drops names that contain uppercase characters and
 * logs them. The static initializer fills the strings table, which all of these methods read, when
 * the class loads.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ar.p;
import net.minecraft.client.D.I;
import net.minecraft.client.D.d;
import net.minecraft.client.D.g;
import net.minecraft.client.D.s;

public class ClassNameScanner {
    /**
     * Filled by initEncryptedStrings; scanDirectory uses entries 0 and 1 as the starting prefix
     * and the separator appended after each directory name, and the static block unpacks entries 2
     * and 3 into strings.
     */
    private static String[] encryptedStrings;
    /**
     * Seven entries: indices 4 and 6 are the prefixes that directory and zip names must start
     * with, and the rest are prefixes for log messages.
     */
    private static final String[] strings;

    /**
     * A file's path is pathPrefix plus its name, and only paths that start with strings[4] are
     * kept, with that prefix cut off; for example a file at base + "a/b.png" yields "a/b.png" when
     * the patterns accept it.
     */
    private static String[] scanDirectory(File directory, String pathPrefix, String[] includes, String[] excludes) {
        List<String> classNames = new ArrayList();
        String base = strings[4];
        File[] children = directory.listFiles();
        // listFiles returns null when the path is not a readable directory, so this gives an empty
        // result instead of a NullPointerException in the loop.
        if (children == null) return new String[0];

        for(File file : children) {
            String relName;
            if (file.isFile()) {
                relName = pathPrefix + file.getName();
                if (relName.startsWith(base)) {
                    relName = relName.substring(base.length());
                    if (PatternMatcher.matchesIncludes(relName, includes) && PatternMatcher.matchesExcludes(relName, excludes)) {
                        // Checked after the pattern filters, so only names that match the patterns
                        // but have uppercase characters are logged.
                        if (isLowerCase(relName)) {
                            classNames.add(relName);
                        } else {
                            Logger2.log(strings[1] + relName);
                        }
                    }
                }
            } else if (file.isDirectory()) {
                // The full prefix is passed down so that the base test above applies to the whole
                // path from the root.
                String[] subClasses = scanDirectory(file, pathPrefix + file.getName() + encryptedStrings[1], includes, excludes);

                for(String className : subClasses) {
                    classNames.add(className);
                }
            }
        }

        return classNames.toArray(new String[classNames.size()]);
    }

    public static String[] collectNames(String includePattern, String excludePattern) {
        return collectAllNames(new String[]{includePattern}, new String[]{excludePattern});
    }

    public static String[] collectAllNames(String[] includes, String[] excludes) {
        // LinkedHashSet drops names repeated across packs and keeps the order in which they were
        // first seen.
        Set<String> allClasses = new LinkedHashSet<>();

        for(g root : Logger2.getResourcePacks()) {
            String[] rootClasses = resolveSource(root, includes, excludes, null);
            allClasses.addAll(Arrays.asList(rootClasses));
        }

        return allClasses.toArray(new String[allClasses.size()]);
    }

    /**
     * Keeps each lowercase name for which source.a returns true, in input order, and does not
     * remove duplicates.
     */
    private static String[] filterNames(g source, String[] classNames) {
        if (classNames == null) return new String[0];

        List<String> filteredNames = new ArrayList();

        for (String className : classNames) {
            if (!isLowerCase(className)) {
                Logger2.log(strings[0] + className);
                continue;
            }

            p resourcePath = new p(className);
            if (source.a(resourcePath)) {
                filteredNames.add(className);
            }
        }

        return filteredNames.toArray(new String[filteredNames.size()]);
    }

    /**
     * Forwards pathPrefix as the only include pattern, namePattern as the only exclude pattern,
     * and excludes as the explicit name list, which is read only when root is an I.
     */
    public static String[] collectFromRoot(g root, String pathPrefix, String namePattern, String[] excludes) {
        return resolveSource(root, new String[]{pathPrefix}, new String[]{namePattern}, excludes);
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[4];
        encryptedStrings[0] = decodeBase64Xor("", "");
        encryptedStrings[1] = decodeBase64Xor("", "");
        encryptedStrings[2] = decryptDes("", "");
        encryptedStrings[3] = decryptDes("", "");
    }

    /**
     * Uses the same prefix stripping and filtering as scanDirectory, but with strings[6] as the
     * base, and applies it to every entry name, directory entries included. On an IOException it
     * returns an empty array and discards any names already collected.
     */
    private static String[] scanJar(File jarFile, String[] includes, String[] excludes) {
        List<String> classNames = new ArrayList();
        String base = strings[6];

        try {
            ZipFile zipFile = new ZipFile(jarFile);

            for(Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();

                if (entryName.startsWith(base)) {
                    entryName = entryName.substring(base.length());
                    if (PatternMatcher.matchesIncludes(entryName, includes) && PatternMatcher.matchesExcludes(entryName, excludes)) {
                        if (isLowerCase(entryName)) {
                            classNames.add(entryName);
                        } else {
                            Logger2.log(strings[1] + entryName);
                        }
                    }
                }
            }

            zipFile.close();
            return classNames.toArray(new String[classNames.size()]);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    public static String[] resolveSource(g source, String[] includes, String[] excludes, String[] classNames) {
        if (source instanceof I) {
            return filterNames(source, classNames);
        } else if (source instanceof s) {
            // Reads FieldAccess.targetField by reflection, so a wrapped source then falls through
            // to the d check below with its inner value.
            g target = (g) FieldAccess.getFieldValue(source, FieldAccess.targetField);
            if (target != null) {
                source = target;
            } else {
                Logger2.log(strings[2] + source);
                return new String[0];
            }
        }

        if (source instanceof d) {
            d filePack = (d)source;
            File packFile = filePack.a;
            if (packFile != null) {
                if (packFile.isDirectory()) {
                    // The walk starts with encryptedStrings[0] as the prefix that each file name
                    // is appended to.
                    return scanDirectory(packFile, encryptedStrings[0], includes, excludes);
                } else if (packFile.isFile()) {
                    return scanJar(packFile, includes, excludes);
                } else {
                    Logger2.log(strings[5] + packFile);

                    return new String[0];
                }
            } else {
                return new String[0];
            }
        } else {
            Logger2.log(strings[3] + source);

            return new String[0];
        }
    }

    /**
     * Locale.ROOT avoids locale-specific case rules; a string with no letters counts as lowercase.
     */
    private static boolean isLowerCase(String str) {
        return str.equals(str.toLowerCase(Locale.ROOT));
    }

    /**
     * Decodes the Base64 text to UTF-8 characters, then XORs each character with the key character
     * at the same index modulo the key length; with a three-character key, index 4 uses
     * keyChars[1].
     */
    private static String decodeBase64Xor(String input, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
        input = new String(decodedBytes, StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyLength = keyChars.length;
        int i = 0;

        for(char c : input.toCharArray()) {
            output.append((char)(c ^ keyChars[i % keyLength]));
            ++i;
        }

        return output.toString();
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // DES needs an 8-byte key, so the digest is cut to its first 8 bytes.
            keyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; any failure prints the stack trace and returns null.
            cipher.init(2, secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as one step of collectAllNames for a single root, without removing duplicates.
     */
    public static String[] resolveNames(g root, String[] includes, String[] excludes) {
        return resolveSource(root, includes, excludes, null);
    }

    private static Exception wrapException(Exception e) {
        return e;
    }

    static {
        // This must run first, because the loop below reads encryptedStrings[2] and [3].
        initEncryptedStrings();
        String[] strs = new String[7];
        int count = 0;
        String str = encryptedStrings[2];
        int len = str.length();
        // ch holds the length of the first segment, and after each segment the character that
        // follows it gives the next length.
        char ch = '\u001d';
        int key = 107;
        boolean lastTable = false;
        int k = -1;

        // Two tables of length-prefixed segments, each XORed with its key and a 7-entry mask
        while(true) {
            // k starts at -1, so the first segment is [0, 29); then k becomes 29, the character at
            // 29 is read as the next length, and the next segment starts at 30.
            String segment = str.substring(++k, k + ch);
            char[] arr = segment.toCharArray();

            for(int i = 0; i < arr.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0 -> mask = 10;
                    case 1 -> mask = 18;
                    case 2 -> mask = 110;
                    case 3 -> mask = 118;
                    case 4 -> mask = 57;
                    case 5 -> mask = 22;
                    default -> mask = 116;
                }

                // With key 107, the character at index 0 is XORed with 107 ^ 10 = 97.
                arr[i] = (char) (arr[i] ^ (key ^ mask));
            }

            // count keeps growing across both tables; more than seven segments in total would
            // throw ArrayIndexOutOfBoundsException.
            strs[count++] = (new String(arr)).intern();
            k += ch;
            if (k < len) {
                ch = str.charAt(k);
                continue;
            }

            if (lastTable) {
                break;
            }

            // Switches to the second table, with a first segment length of 28, key 47, and k reset
            // to -1.
            lastTable = true;
            str = encryptedStrings[3];
            len = str.length();
            ch = '\u001c';
            key = 47;
            k = -1;
        }

        strings = strs;
    }
}
