package unnamed;

/**
 * String tests and edits for resource paths.
 */
public class PatternMatcher {
    /**
     * True when the text starts with one of the prefixes, or when no prefix is given.
     */
    public static boolean matchesIncludes(String text, String[] prefixes) {
        if (prefixes == null) {
            return true;
        }
        for (String prefix : prefixes) {
            if (text.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text ends with one of the suffixes, or when no suffix is given: the callers pass
     * the file-name endings they want here.
     */
    public static boolean matchesExcludes(String text, String[] suffixes) {
        if (suffixes == null) {
            return true;
        }
        for (String suffix : suffixes) {
            if (text.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static String removePrefix(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removePrefixSuffix(String text, String prefix, String suffix) {
        return decorate(removePrefix(text, prefix), suffix);
    }

    public static String replace(String text, String target, String replacement) {
        return text == null || target == null || replacement == null ? text : text.replace(target, replacement);
    }

    /** Removes the suffix from the end of the text. */
    public static String decorate(String text, String suffix) {
        return text != null && suffix != null && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
