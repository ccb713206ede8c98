package unnamed;

public class StateFlag {
    /**
     * Always returns this same constant; no method changes it.
     */
    private static final String flag = "";

    public static String current() {
        return flag;
    }
}
