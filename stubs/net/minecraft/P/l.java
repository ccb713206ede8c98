// Stand-in for the game's tag compound: named values.
package net.minecraft.P;

import java.util.HashMap;
import java.util.Map;

public class l {
    public final Map<String, Object> values = new HashMap<>();

    public Integer k(String key) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer) value : null;
    }
}
