package net;

public class RuleGroup {
    private final ResourceLoader[] rules;

    public RuleGroup(ResourceLoader[] rules) {
        this.rules = rules;
    }

    public void updateAll() {
        ResourceLoader[] all = this.rules;
        int count = all.length;

        for (int i = 0; i < count; i++) {
            ResourceLoader fix = all[i];
            fix.applyProgress();
        }
    }

    public boolean matchesAll(ResourceLookup model) {
        ResourceLoader[] all = this.rules;
        int count = all.length;

        for (int i = 0; i < count; i++) {
            ResourceLoader fix = all[i];
            if (!fix.load(model)) {
                return false;
            }
        }

        return true;
    }
}
