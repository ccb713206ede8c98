package unnamed;

public class NamedToggle extends AbstractOption {
    public String name;
    public boolean enabled;

    @Override
    public void setEnabled( boolean b ) {
        super.setEnabled(this.enabled = b);
    }

    public NamedToggle( String name ) {
        super();
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
