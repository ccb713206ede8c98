/*
 * Always returns 0 and reads no state.
 */
package unnamed;

public class FlowState {
    public static int current() {
        return 0;
    }
}
