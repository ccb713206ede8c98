// Stand-in for the game's texture atlas: one sprite for each texture location asked for.
package net.minecraft.client.j;

import java.util.HashMap;
import java.util.Map;

public class k {
    private final Map<net.minecraft.ar.p, q> sprites = new HashMap<>();

    public q a(net.minecraft.ar.p location) {
        // Any location gets a blank sprite here; the game gives its missing sprite.
        return this.sprites.computeIfAbsent(location, key -> new q());
    }

    public q c(String name) {
        return this.a(new net.minecraft.ar.p(name));
    }
}
