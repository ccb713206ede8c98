// Stand-in for the game's tile-entity renderer dispatcher: the renderer of each tile-entity class.
package net.minecraft.client.F;

import java.util.HashMap;
import java.util.Map;

public class c {
    public static c c = new c();
    public Map<Class, e> e_2 = new HashMap<>();

    public c() {
        this.put(net.minecraft.N.D.class, new r());
        this.put(net.minecraft.N.k.class, new j());
        this.put(net.minecraft.N.u.class, new i());
        this.put(net.minecraft.N.n.class, new m());
        this.put(net.minecraft.N.y.class, new p());
    }

    private void put(Class type, e renderer) {
        renderer.a(this);
        this.e_2.put(type, renderer);
    }

    public e a(Class type) {
        return this.e_2.get(type);
    }
}
