/*
 * Immutable holder pairing a name and an enabled flag with an f icon and a RuleGroup of options;
 * all four are set once in the constructor and are only read through getters.
 */
package net;

public class ConfigEntry {

    private final boolean enabled;

    private final String name;
    private final net.minecraft.client.w.f icon;
    private final RuleGroup options;

    public net.minecraft.client.w.f getIcon() {
        return this.icon;
    }

    public ConfigEntry(String name, boolean enabled, net.minecraft.client.w.f icon, RuleGroup options) {
        this.name = name;
        this.enabled = enabled;
        this.icon = icon;
        this.options = options;
    }

    public RuleGroup getOptions() {
        return this.options;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getName() {
        return this.name;
    }
}
