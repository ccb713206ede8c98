// Stand-in for the game's world view: the block state at a position.
package net.minecraft.ah;

import java.util.HashMap;
import java.util.Map;

public class M {
    public final Map<net.minecraft.k.l, net.minecraft.Z.f> states = new HashMap<>();

    public net.minecraft.Z.f c(net.minecraft.k.l pos) {
        return this.states.get(pos);
    }
}
