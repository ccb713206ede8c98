package unnamed;

public class StateHolder {
    /**
     * A single shared empty array, returned on every call; nothing adds entries.
     */
    private static final net.minecraft.k.k[] entries = new net.minecraft.k.k[0];

    public static net.minecraft.k.k[] getEntries() {
        return entries;
    }
}
