package unnamed;

/**
 * The status line the controls screen shows after its action button: the text that was entered,
 * trimmed.
 */
public class ModState {
    public static String withSuffix(String text) {
        return text.trim();
    }
}
