/*
 * Option with no state of its own that also implements Dimensional.
 */
package unnamed;

public class MarkerComponent extends AbstractOption implements Dimensional {

    public MarkerComponent() {
        super();
    }
}
