/*
 * Two fixed flags: runFlag returns 1 and stopFlag returns 0.
 */
package unnamed;

public class ControlFlags {
    public static int runFlag() {
        return 1;
    }

    public static int stopFlag() {
        return 0;
    }
}
