/*
 * Kinds of change, plus a shared contexts array that getContexts returns.
 */
package unnamed;

public enum ChangeKind {
    RECODE,
    ADD,
    DELETE,
    IMPROVED,
    FIXED,
    MOVED,
    NEW,
    NONE;

    private static net.minecraft.k.k[] contexts;

    public static net.minecraft.k.k[] getContexts() {
        return contexts;
    }
}
