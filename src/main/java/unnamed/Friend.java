/*
 * An immutable holder for one name, set once in the constructor.
 */
package unnamed;

public class Friend {
    private final String name;

    public Friend(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
