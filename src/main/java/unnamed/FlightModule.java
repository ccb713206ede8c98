/*
 * Registers a module named Flight in the Movement category and adds nothing beyond Module.
 */
package unnamed;

public class FlightModule extends Module {
    public FlightModule() {
        super("Flight", Category.Movement);
    }
}
