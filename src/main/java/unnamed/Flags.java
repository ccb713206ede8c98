/*
 * Each method returns a fixed 0 or 1 and reads no state.
 */
package unnamed;

public class Flags {
    public static int getMode() {
        return 1;
    }

    public static int mode() {
        return 0;
    }

    public static int guard() {
        return 1;
    }

    public static int on() {
        return 1;
    }

    public static int off() {
        return 0;
    }

    public static int skipFlag() {
        return 0;
    }

    public static int getState() {
        return 0;
    }
}
