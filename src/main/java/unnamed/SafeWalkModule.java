/*
 * Declares the Safe Walk module in the Movement category and adds nothing else.
 */
package unnamed;

public class SafeWalkModule extends Module {
    public SafeWalkModule() {
        super("Safe Walk", Category.Movement);
    }
}
