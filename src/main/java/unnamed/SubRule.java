package unnamed;

/**
 * A rule on a container's custom name: it matches the name equal to its value.
 */
public class SubRule {
    private final String name;
    private final String value;

    public SubRule(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean matches(String text) {
        // Exact, case-sensitive match; a null text never matches.
        return this.value.equals(text);
    }

    @Override
    public String toString() {
        // For example, name "name" and value "Chest" give "name=Chest".
        return this.name + "=" + this.value;
    }
}
