package unnamed;

public interface Toggleable {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
