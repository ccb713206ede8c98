/*
 * Option with a name set once by the constructor and an enabled flag kept in step with the parent.
 */
package unnamed;

public class NamedToggle extends AbstractOption {
    public String name;
    public boolean enabled;

    @Override
    public void setEnabled( boolean enabled ) {
        // Stores the flag locally first, then passes the same value to the parent.
        super.setEnabled(this.enabled = enabled);
    }

    public NamedToggle( String name ) {
        super();
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
