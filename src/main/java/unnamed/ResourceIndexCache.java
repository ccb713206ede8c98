package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The player items of each player, by player name, as JsonResponseHandler parsed them.
 */
public class ResourceIndexCache {
    private static final Map<String, RenderGroup> groups = new HashMap<>();

    /**
     * put and get lock on the class, so one thread can fill the map while render reads it on
     * another. A second put for the same name replaces the earlier group.
     */
    public static synchronized void put(String name, RenderGroup group) {
        groups.put(name, group);
    }

    public static synchronized RenderGroup get(String name) {
        return groups.get(name);
    }

    /**
     * Called by the game's player render: the player's items are drawn on its model.
     */
    public static void render(net.minecraft.client.w.n model, net.minecraft.client.q.a player, float scale, float partialTicks) {
        RenderGroup group = get(player.y_5());
        // A player with no entry gets nothing drawn.
        if (group != null) {
            group.render(model, player, scale, partialTicks);
        }
    }
}
