// Stand-in for the game's model manager: the baked model of each model location.
package net.minecraft.client.x;

import java.util.HashMap;
import java.util.Map;

public class u {
    public final Map<j, e> models = new HashMap<>();
    public e missing;

    public e a(j location) {
        return this.models.getOrDefault(location, this.missing);
    }

    public e b() {
        return this.missing;
    }
}
