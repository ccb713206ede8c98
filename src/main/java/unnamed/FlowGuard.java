package unnamed;

public class FlowGuard {
    private static final int[] codes = new int[0];

    public static int[] getCodes() {
        return codes;
    }
}
