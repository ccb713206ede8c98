/*
 * Always returns 1 and reads no state.
 */
package unnamed;

public class GuardState {
    public static int getState() {
        return 1;
    }
}
