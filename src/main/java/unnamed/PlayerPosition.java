package unnamed;

/**
 * Posted on each player update, before the player moves.
 */
public class PlayerPosition extends AbstractOption {
    private static int mode;

    public static int checkBitwiseZ() {
        return mode;
    }

    public static int checkBitwiseMode() {
        return mode;
    }

    public static int computeInitCode() {
        return mode;
    }
}
