// Stand-in for the game's texture manager: the loaded textures and the one bound last.
package net.minecraft.client.j;

import java.util.HashMap;
import java.util.Map;

public class v {
    public final Map<net.minecraft.ar.p, g> textures = new HashMap<>();
    public net.minecraft.ar.p bound;

    public void a(net.minecraft.ar.p location, g texture) {
        this.textures.put(location, texture);
    }

    public void b(net.minecraft.ar.p location) {
        this.bound = location;
    }
}
