package net;

/**
 * Holds a fixed array of loaders and applies an operation to each one in array order.
 */
public class RuleGroup {
    private final ResourceLoader[] rules;

    public RuleGroup(ResourceLoader[] rules) {
        this.rules = rules;
    }

    public void updateAll() {
        ResourceLoader[] all = this.rules;
        int count = all.length;

        for (int i = 0; i < count; i++) {
            // Calls every loader with no early exit.
            all[i].applyProgress();
        }
    }

    public boolean matchesAll(ResourceLookup lookup) {
        ResourceLoader[] all = this.rules;
        int count = all.length;

        for (int i = 0; i < count; i++) {
            // Stops at the first loader that fails, so later loaders are not called; an empty
            // array yields true.
            if (!all[i].load(lookup)) {
                return false;
            }
        }

        return true;
    }
}
