/*
 * Adapts the class J to ProfileBase with a 0.75f offset, producing L models that are rendered
 * through an aB built on the shared registry. The protected constructor lets subclasses such as
 * BlowfishEntityModel register another class and name. The static initializer builds 40 names from
 * two masked tables. createLayer turns a part name into an index through getIndexMap and reads
 * that part from the L's x field.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.r.aB;
import net.minecraft.client.r.g;
import net.minecraft.client.w.L;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;

public class IndexedEntityModel extends ProfileBase
{
    /**
     * Lazy cache filled by getIndexMap; it stays null until the first lookup made with null flags.
     */
    private static Map<String, Integer> indexByName;
    private static String[] decodedStrings;
    protected IndexedEntityModel(Class entityClass, String iconName, float offset)
    {
        super(entityClass, iconName, offset);
    }

    @Override
    public net.minecraft.client.w.j createModel()
    {
        return new L();
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so the key repeats. The key must be non-empty
     * whenever there is text to process.
     */
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyLength = keyChars.length;
        int index = 0;
        char[] encodedChars = encoded.toCharArray();
        for (char character : encodedChars) {
            stringBuilder.append((char)(character ^ keyChars[index % keyLength]));
            ++index;
        }
        return stringBuilder.toString();
    }

    private static void decodeStrings() {
        decodedStrings = new String[1];
        String key = "";
        String encoded = "";

        String decoded = decryptXor(encoded, key);
        decodedStrings[0] = decoded;
    }
    
    public IndexedEntityModel()
    {
        super(net.minecraft.ag.J.class, names[2], 0.75f);
    }

    @Override
    public f createLayer(j model, String name)
    {
        int[] flags = ProfileBase.getFlags();
        // With non-null flags the L check is skipped, so the cast below needs the caller to pass
        // an L.
        if (flags == null && !(model instanceof L))
            return null;
        L indexedModel = (L) model;
        Map<String, Integer> indexMap = getIndexMap();
        // With null flags an unknown name returns null and a known name takes its mapped index;
        // for example, the name in names[6] reads index 1. With non-null flags the index stays 1
        // or 0, depending only on whether the map holds the name.
        int index = indexMap.containsKey(name) ? 1 : 0;
        if (flags == null) {
            if (index == 0)
                return null;
            index = indexMap.get(name);
        }
        return (f)FieldAccess.getFieldValue(indexedModel, FieldAccess.x, index);
    }

    @Override
    public EntityRenderState createAnimation(j model, float renderSize)
    {
        g registry = net.minecraft.client.N.j().K();
        aB renderer = new aB(registry);
        renderer.i = model;
        renderer.e_2 = renderSize;
        return renderer;
    }

    private static Map<String, Integer> getIndexMap()
    {
    	int[] flags = ProfileBase.getFlags();
        if (flags != null)
            return indexByName;
        if (indexByName != null)
            return indexByName;
        indexByName = new HashMap<>();
        // Maps 39 names to indexes 0 through 38. names[2], the registration name, is the only name
        // of the 40 left out. If two names were equal, the later put would overwrite the earlier
        // index.
        indexByName.put(names[27], 0);
        indexByName.put(names[6], 1);
        indexByName.put(names[30], 2);
        indexByName.put(names[7], 3);
        indexByName.put(names[5], 4);
        indexByName.put(names[9], 5);
        indexByName.put(names[0], 6);
        indexByName.put(names[38], 7);
        indexByName.put(names[14], 8);
        indexByName.put(names[32], 9);
        indexByName.put(names[39], 10);
        indexByName.put(names[11], 11);
        indexByName.put(names[13], 12);
        indexByName.put(names[16], 13);
        indexByName.put(names[28], 14);
        indexByName.put(names[3], 15);
        indexByName.put(names[12], 16);
        indexByName.put(names[21], 17);
        indexByName.put(names[26], 18);
        indexByName.put(names[23], 19);
        indexByName.put(names[1], 20);
        indexByName.put(names[8], 21);
        indexByName.put(names[25], 22);
        indexByName.put(names[4], 23);
        indexByName.put(names[19], 24);
        indexByName.put(names[29], 25);
        indexByName.put(names[31], 26);
        indexByName.put(names[24], 27);
        indexByName.put(names[20], 28);
        indexByName.put(names[10], 29);
        indexByName.put(names[35], 30);
        indexByName.put(names[15], 31);
        indexByName.put(names[22], 32);
        indexByName.put(names[33], 33);
        indexByName.put(names[36], 34);
        indexByName.put(names[37], 35);
        indexByName.put(names[18], 36);
        indexByName.put(names[17], 37);
        indexByName.put(names[34], 38);
        return indexByName;
    }

    private static final String[] names;
    static
    {
    	decodeStrings();
    	String[] stringArray = new String[40];
    	int count = 0;
        String source = "";
        int sourceLength = source.length();
        int entryLength = 14;
        int position = -1;
        int key = 17;
        boolean secondPass = false;
        // The first pass reads the inline table, the second the decoded one; entries after the first
        // of each table are prefixed by their length and every entry is unmasked with a seven-value key
        while (true)
        {
            ++position;
            // position starts at -1 so the first entry begins at 0. Each later increment steps
            // over a length character, so an entry's text begins right after its length.
            char[] chars = source.substring(position, position + entryLength).toCharArray();
            int index = 0;
            do
            {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 56;
                        break;
                    case 1:
                        mask = 28;
                        break;
                    case 2:
                        mask = 26;
                        break;
                    case 3:
                        mask = 85;
                        break;
                    case 4:
                        mask = 57;
                        break;
                    case 5:
                        mask = 49;
                        break;
                    default:
                        mask = 40;
                        break;
                }
                // The applied mask is key XOR the cycle value, so each pass gets different masks:
                // at index % 7 == 0 it is 17 ^ 56 = 41 in the first pass and 58 ^ 56 = 2 in the
                // second.
                chars[index] = (char)(chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            stringArray[count++] = new String(chars).intern();
            if ((position += entryLength) < sourceLength) {
                entryLength = source.charAt(position);
                continue;
            }
            if (secondPass)
                break;
            // This switch to the second table needs decodeStrings to have already filled
            // decodedStrings, which is why decodeStrings is the initializer's first step. The
            // first entry of this table is 4 characters long.
            source = decodedStrings[0];
            sourceLength = source.length();
            entryLength = 4;
            position = -1;
            key = 58;
            secondPass = true;
        }
        names = stringArray;
        // Leaves the cache empty so that getIndexMap builds it from the finished names array on
        // first use.
        indexByName = null;
    }
}
