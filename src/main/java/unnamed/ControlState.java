/*
 * getFlag returns 0 on every call; there is no state behind it.
 */
package unnamed;

public class ControlState {
    public static int getFlag() {
        return 0;
    }
}
