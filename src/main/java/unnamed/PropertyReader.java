package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the values of a pack's .properties file: numbers, colours, names, block lists, ranges, enum
 * names and biomes. A value it can't read is logged under the reader's context and left out.
 */
public class PropertyReader {
    private final String context;

    public PropertyReader(String context) {
        this.context = context;
    }

    private void warn(String message) {
        Logger2.warn(this.context + ": " + message);
    }

    /**
     * The file name of a path, without its folder and extension.
     */
    public String parseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The folder of a path, empty for a path without one.
     */
    public String parseBasePath(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    public int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        int value = Logger2.parseInt(text, Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE) {
            this.warn("invalid number: " + text);
            return fallback;
        }
        return value;
    }

    /**
     * A colour written as six hexadecimal digits.
     */
    public static int parseColor(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim(), 16) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Boolean parseBooleanObject(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            return Boolean.valueOf(value);
        }
        this.warn("invalid boolean: " + text);
        return null;
    }

    /**
     * Blocks separated by spaces, each a block id or name, optionally followed by ':' and its
     * metadata values (numbers and ranges such as 2-4, separated by commas). Null if one can't be read.
     */
    public IndexedIdList[] parseEntryList(String text) {
        if (text == null) {
            return null;
        }
        List<IndexedIdList> entries = new ArrayList<>();
        for (String token : Logger2.split(text, " \t")) {
            String[] parts = token.split(":");
            int nameParts = parts.length;
            int[] metadata = null;
            if (parts.length > 1 && parts[parts.length - 1].matches("[0-9,\\-]+")) {
                metadata = this.parseIntList(parts[parts.length - 1]);
                nameParts--;
            }
            String name = String.join(":", java.util.Arrays.copyOf(parts, nameParts));
            int id = Logger2.parseInt(name, -1);
            if (id < 0) {
                net.minecraft.W.a5 block = net.minecraft.W.a5.b(name);
                if (block == null) {
                    this.warn("unknown block: " + token);
                    return null;
                }
                id = net.minecraft.W.a5.a(block);
            }
            entries.add(new IndexedIdList(id, metadata));
        }
        return entries.toArray(new IndexedIdList[0]);
    }

    private int[] parseIntList(String text) {
        int[] values = new int[0];
        for (String part : Logger2.split(text, ",")) {
            int dash = part.indexOf('-', 1);
            int min = Logger2.parseInt(dash < 0 ? part : part.substring(0, dash), 0);
            int max = dash < 0 ? min : Logger2.parseInt(part.substring(dash + 1), min);
            for (int value = min; value <= max; value++) {
                values = Logger2.append(values, value);
            }
        }
        return values;
    }

    /**
     * Numbers and ranges such as 10-20, separated by spaces.
     */
    public RuleSet parseRangeList(String text) {
        if (text == null) {
            return null;
        }
        RuleSet ranges = new RuleSet();
        for (String token : Logger2.split(text, " \t")) {
            int dash = token.indexOf('-', 1);
            int min = Logger2.parseInt(dash < 0 ? token : token.substring(0, dash), Integer.MIN_VALUE);
            int max = dash < 0 ? min : Logger2.parseInt(token.substring(dash + 1), Integer.MIN_VALUE);
            if (min == Integer.MIN_VALUE || max == Integer.MIN_VALUE) {
                this.warn("invalid range: " + token);
                return null;
            }
            ranges.add(new IntRange(min, max));
        }
        return ranges;
    }

    /**
     * The enum value whose name is the text, in any case.
     */
    public Object parseEnum(String text, Object[] values, String property) {
        if (text == null) {
            return null;
        }
        for (Object value : values) {
            if (((Enum) value).name().equalsIgnoreCase(text.trim())) {
                return value;
            }
        }
        this.warn("invalid " + property + ": " + text);
        return null;
    }

    /**
     * Enum names separated by spaces; the defaults when there is no text, the invalid array when a
     * name is unknown.
     */
    public Object[] parseEnums(String text, Object[] defaults, String property, Object[] invalid) {
        if (text == null) {
            return defaults;
        }
        Object[] enumValues = invalid.getClass().getComponentType().getEnumConstants();
        String[] names = Logger2.split(text, " \t");
        Object[] parsed = (Object[]) Array.newInstance(invalid.getClass().getComponentType(), names.length);
        for (int i = 0; i < names.length; i++) {
            parsed[i] = this.parseEnum(names[i], enumValues, property);
            if (parsed[i] == null) {
                return invalid;
            }
        }
        return parsed;
    }

    /**
     * Biome names separated by spaces; unknown names are logged and left out.
     */
    public net.minecraft.A.s[] parseBiomes(String text) {
        if (text == null) {
            return null;
        }
        List<net.minecraft.A.s> biomes = new ArrayList<>();
        for (String name : Logger2.split(text, " \t")) {
            net.minecraft.A.s biome = net.minecraft.A.s.a(name);
            if (biome == null) {
                this.warn("unknown biome: " + name);
            } else {
                biomes.add(biome);
            }
        }
        return biomes.toArray(new net.minecraft.A.s[0]);
    }
}
