// Stand-in for the game's connection to the server: packets go through the game's send hook; the tab list's players.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Connection extends net.minecraft.client.o.q {
    public final Map<UUID, PlayerInfo> players = new HashMap<>();

    public void a(net.minecraft.C.v<?> packet) {
        N.j().sendPacket(packet);
    }

    public PlayerInfo a(UUID id) {
        return this.players.get(id);
    }
}
