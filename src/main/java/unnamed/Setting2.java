/*
 * Holds one module option of one of four kinds, chosen by the constructor: toggle, colour, slider
 * or list. Each constructor fills only the fields of its kind and leaves the rest at false, 0 or
 * null. The is... methods read the kind back from type.
 */
package unnamed;

import java.util.ArrayList;

public class Setting2 {
    private final String name;
    private final Module parent;
    private boolean booleanValue;
    private double value;
    private double min;
    private double max;
    private double step;
    private int color;
    private String mode;
    /**
     * Stores the caller's list itself, and setMode does not check that a mode is one of these
     * options.
     */
    private ArrayList<String> options;
    /**
     * Holds 't', 'c', 's' or 'l', set once by whichever constructor is used.
     */
    private final char type;

    public Setting2(String name, Module parent, boolean value) {
        this.name = name;
        this.parent = parent;
        this.booleanValue = value;
        this.type = 't';
    }

    public Setting2(String name, Module parent, int color, boolean active) {
        this.name = name;
        this.parent = parent;
        this.color = color;
        // Only this constructor sets active, so every other kind reports isActive as false.
        this.active = active;
        this.type = 'c';
    }

    public Setting2(String name, Module parent, double value, double min, double max, double step) {
        this.name = name;
        this.parent = parent;
        this.value = value;
        this.min = min;
        this.max = max;
        this.step = step;
        this.type = 's';
    }

    public Setting2(String name, Module parent, String mode, ArrayList<String> options) {
        this.name = name;
        this.parent = parent;
        this.mode = mode;
        this.options = options;
        this.type = 'l';
    }

    public String getName() {
        return this.name;
    }

    public Module getParent() {
        return this.parent;
    }

    /**
     * The stored double is narrowed to float here, so callers see float precision.
     */
    public float getValue() {
        return (float) this.value;
    }

    public boolean isEnabled() {
        return this.booleanValue;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getMode() {
        return this.mode;
    }

    private boolean active;

    public boolean isActive() {
        return this.active;
    }

    public boolean isToggle() {
        return this.type == 't';
    }

    public boolean isColor() {
        return this.type == 'c';
    }

    public boolean isSlider() {
        return this.type == 's';
    }

    public boolean isList() {
        return this.type == 'l';
    }

    public void setEnabled(boolean value) {
        this.booleanValue = value;
    }

    /**
     * Does not clamp to min..max or round to step; callers such as SliderElement do that.
     */
    public void setValue(double value) {
        this.value = value;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return this.max;
    }

    public double getStep() {
        return this.step;
    }

    public ArrayList<String> getOptions() {
        return this.options;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
