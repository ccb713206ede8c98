// Stand-in for the game's enchantment type, looked up by id.
package net.minecraft.ax;

import java.util.HashMap;
import java.util.Map;

public class q {
    private static final Map<Integer, q> registry = new HashMap<>();

    public static q d(int id) {
        // Any id gets an enchantment here; the game gives null.
        return registry.computeIfAbsent(id, key -> new q());
    }
}
