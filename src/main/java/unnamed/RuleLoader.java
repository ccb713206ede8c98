/*
 * Loads numbered rules from a properties resource into a table indexed by value, then maps a state
 * through the first rule in that value's slot that accepts it. Class loading first unpacks the
 * messages array, which holds the resource name, the key prefix and the log texts, from two packed
 * strings. loadRules reads the resource, turns each entry into an ElementGroup, and has addRule
 * file it under its values; toRuleArray then turns those lists into arrays. resolve reads the
 * shared static table, so it returns its input unchanged until a load succeeds, and reset clears
 * the table again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loads numbered rules from a properties resource and maps a value through
 * the first rule that matches it.
 */
public class RuleLoader {

    /**
     * Eight strings unpacked in the static block: index 4 is the resource name, 3 the key prefix,
     * 5 the PropertyReader argument, and the others are log prefixes.
     */
    private static final String[] messages;
    /**
     * Indexed by state value, where each slot lists the rules to try for that value or is null;
     * the whole table is null when nothing is loaded.
     */
    private static ElementGroup[][] rules;
    /** [0] is used as a separator in warnings, [1] and [2] hold the packed messages. */
    private static String[] lookupStrings;

    static {
        initLookupStrings();
        // Unpack the length-prefixed, XOR-masked chunks of lookupStrings[1], then lookupStrings[2]
        String[] strs = new String[8];
        int count = 0;
        String packed = lookupStrings[1];
        int packedLength = packed.length();
        char chunkLength = 28;
        int keychar = 16;
        int idx = -1;
        boolean lastPart = false;
        while (true) {
            // ++idx skips the length character before each chunk. With idx at -1 and length 28,
            // the first chunk is [0,28); idx then becomes 28, charAt(28) gives the next length,
            // and the next chunk starts at 29.
            char[] data = packed.substring(++idx, idx + chunkLength).toCharArray();
            int i2 = 0;
            do {
                // The mask cycles through seven values by position within the chunk and is
                // combined with keychar, which is 16 for the first packed string and 3 for the
                // second.
                int mask = (i2 % 7 != 0) ? ((i2 % 7 != 1) ? ((i2 % 7 != 2) ? ((i2 % 7 != 3) ? ((i2 % 7 != 4) ? ((i2 % 7 != 5) ? 121 : 55) : 34) : 19) : 80) : 53) : 80;
                data[i2] = (char) (data[i2] ^ (keychar ^ mask));
            } while (++i2 < data.length);
            // strs has room for eight entries, so the two packed strings together must yield at
            // most eight chunks.
            strs[count++] = new String(data).intern();
            if ((idx += chunkLength) < packedLength) {
                chunkLength = packed.charAt(idx);
                continue;
            }
            if (lastPart) {
                break;
            }
            lastPart = true;
            packed = lookupStrings[2];
            packedLength = packed.length();
            chunkLength = 34;
            keychar = 3;
            idx = -1;
        }
        messages = strs;
        rules = null;
    }

    /**
     * After this call, resolve returns every state unchanged until the next successful loadRules.
     */
    public static void reset() {
        rules = null;
    }

    /**
     * Copies each list into an array and leaves null slots null, so the table has one slot per
     * list index. If the guard array is null, the loop stops after index 0.
     */
    private static ElementGroup[][] toRuleArray(List<List<ElementGroup>> lists) throws Exception {

        ElementGroup[][] arr = new ElementGroup[lists.size()][];
        net.minecraft.k.k[] guard = OptionSetting.getGuardArray();

        for (int i = 0; i < arr.length; i++) {

            List<ElementGroup> rs = lists.get(i);

            {
                if (guard != null && rs != null) {
                    arr[i] = rs.toArray(new ElementGroup[rs.size()]);
                }
            }

            if (guard == null) {
                break;
            }

        }

        return arr;
    }

    /**
     * The old table is cleared first, so a missing resource, a read error or a load with no usable
     * entries leaves resolve passing states through unchanged.
     */
    public static void loadRules(ResourceSource rs) throws Exception {
        reset();

        net.minecraft.k.k[] guard = OptionSetting.getGuardArray();

        String theLanguage = messages[4];

        try {

            InputStream inputStream = rs.open(
                theLanguage
            );

            // A missing resource is not treated as an error: the method returns and rules stays
            // null.
            if (inputStream == null) {
                return;
            }

            Properties props = new OrderedProperties();
            props.load(inputStream);
            inputStream.close();

            Logger2.log(
                messages[6] + theLanguage
            );
            List<List<ElementGroup>> lists = new ArrayList<>();

            PropertyReader propertyReader = new PropertyReader(messages[5]);

            Iterator<?> iterator74 = props.keySet().iterator();

            while (iterator74.hasNext()) {

                String theProperty = (String) iterator74.next();
                String hasProperty = props.getProperty(theProperty);

                String prop = messages[3];

                // With a non-null guard, any key lacking the prefix is logged and skipped.
                if (guard != null && !theProperty.startsWith(prop)) {
                    Logger2.warn(
                        messages[0] + theProperty
                    );
                    continue;
                }

                // The text after the prefix becomes the rule id, with -1 passed as the fallback;
                // for example, prefix plus "12" gives 12.
                int ruleId = Logger2.parseInt(
                    PatternMatcher.removePrefix(theProperty, prop),
                    -1
                );

                if (guard != null && ruleId < 0) {
                    Logger2.warn(
                        messages[2] + theProperty
                    );
                    continue;
                }

                IndexedIdList[] matchers = propertyReader.parseEntryList(hasProperty);

                // With a non-null guard, an entry is filed only if it parses to at least one
                // matcher; otherwise the warning below logs both the key and the value.
                if ((guard == null || matchers != null) && matchers.length >= 1) {
                    addRule(lists, new ElementGroup(ruleId, matchers));
                    if (guard != null) {
                        continue;
                    }
                }

                Logger2.warn(messages[7] + theProperty + lookupStrings[0] + hasProperty);

                // With a null guard, the first entry always ends the loop after the warning,
                // whether or not it was filed.
                if (guard == null) {
                    break;
                }

            }

            // No usable entries leaves rules null instead of installing an empty table.
            if (guard != null && lists.size() <= 0) {
                return;
            }

            rules = toRuleArray(lists);

        } catch (IOException ex) {
            // A read failure is logged with the resource name, and rules stays null from the
            // earlier reset.
            Logger2.warn(messages[1] + theLanguage);
        }
    }
    /**
     * Must run before the unpacking in the static block, which reads indexes 1 and 2.
     */
    private static void initLookupStrings() {
        lookupStrings = new String[3];
        lookupStrings[0] = decryptXor("", "");
        lookupStrings[1] = decryptCipher("", "");
        lookupStrings[2] = decryptDes("", "");
    }
    /**
     * Files rule under each value from getValues, growing result with nulls until that index
     * exists and creating the slot's list on first use. For example, values {2,5} on an empty
     * result pad it to size 3 and file at 2, then pad to 6 and file at 5, leaving slots 0, 1, 3
     * and 4 null. With a null guard, only the first value is filed.
     */
    private static void addRule(List<List<ElementGroup>> result, ElementGroup rule) throws Exception {

        int index = 0;
        net.minecraft.k.k[] guard = OptionSetting.getGuardArray();

        int[] pixels = rule.getValues();

        while (true) {

            if (index < pixels.length) {

                // pad the list with nulls until the index exists
                for (int y = pixels[index];
                     (y >= result.size());
                     result.add(null)) {

                }

                List<ElementGroup> groupedRule;

                if (guard != null && result.get(pixels[index]) == null) {
                    result.set(pixels[index], groupedRule = new ArrayList<>());
                } else {
                    groupedRule = result.get(  pixels[index] );
                }

                groupedRule.add(rule);
                index++;

                if (guard == null) {
                    return;
                }

            } else {
                break;
            }

        }

    }

    /**
     * Same scheme as decryptDes in CommandRegistry: the first 8 digest bytes become a DES key for
     * the Base64-decoded text, and null is returned on any failure.
     */
    private static String decryptDes(String key, String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
            byte[] desKeyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec keySpec = new SecretKeySpec(desKeyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns state unchanged when no table is loaded, the guard is null, state falls outside the
     * table, or its slot is empty. Otherwise it returns the id of the first rule whose handleClick
     * accepts it: with rules[5] = [A id 9, B id 12] and only B accepting, resolve(5, code) gives
     * 12.
     */
    public static int resolve(int state, int code) throws Exception {

        net.minecraft.k.k[] guard = OptionSetting.getGuardArray();

        int retOnFail = state;

        if (rules == null) {
            return state;
        }

        if (guard == null || retOnFail < 0 || retOnFail >= rules.length) {
            return state;
        }

        ElementGroup[] groupedRules = rules[state];

        if (groupedRules == null) {
            return state;
        }

        for (int index = 0; index < groupedRules.length; index++) {
            ElementGroup rule = groupedRules[index];
            if (rule.handleClick(state, code)) {
                return rule.getId();
            }
        }

        return state;
    }

    private static Exception wrapException(Exception obj) {
        return obj;
    }

    /**
     * Like decryptDes, except the whole digest serves as the key with no cut to 8 bytes.
     */
    private static String decryptCipher(String key, String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Base64-decodes data to text and XORs each character with the key character at the same
     * position modulo the key length, so a three-character key is applied as 0, 1, 2, 0, 1 and so
     * on.
     */
    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            char xorChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            sb.append(xorChar);
            keyIndex++;
        }
        return sb.toString();
    }
}
