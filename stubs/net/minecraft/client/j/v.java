// Stand-in for the game's texture manager: the loaded textures, the ones it ticks, and the one bound last.
package net.minecraft.client.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class v {
    public final Map<net.minecraft.ar.p, t> textures = new HashMap<>();
    private final List<m> ticked = new ArrayList<>();
    public net.minecraft.ar.p bound;

    public t a(net.minecraft.ar.p location) {
        return this.textures.get(location);
    }

    public void a(net.minecraft.ar.p location, t texture) {
        try {
            texture.a(net.minecraft.client.N.j().resources);
        } catch (IOException e) {
            unnamed.Logger2.warn("texture " + location + " could not be loaded: " + e);
        }
        this.textures.put(location, texture);
        if (texture instanceof m) {
            this.ticked.add((m) texture);
        }
    }

    public void b(net.minecraft.ar.p location) {
        // Binding here only records the location, and an unknown location is not loaded; the game
        // binds the texture and loads one it does not yet have.
        this.bound = unnamed.ScreenLayerRegistry.applyTweaks(location);
    }

    public void a_3() {
        for (m texture : this.ticked) {
            texture.a_3();
        }
    }
}
