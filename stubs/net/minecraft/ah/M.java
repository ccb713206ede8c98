// Stand-in for the game's world: its blocks (air where none is set), its entities, its tile entities and its biomes.
package net.minecraft.ah;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class M {
    public static final net.minecraft.W.a5 AIR = new net.minecraft.W.a5();
    public final Map<net.minecraft.k.l, net.minecraft.Z.f> blocks = new HashMap<>();
    public final List<net.minecraft.U.D> P = new ArrayList<>();
    public final List<net.minecraft.N.e> L_2 = new ArrayList<>();

    public net.minecraft.Z.f c(net.minecraft.k.l pos) {
        return this.blocks.getOrDefault(pos, AIR.g());
    }

    public net.minecraft.i.h a(String name) {
        for (net.minecraft.U.D entity : this.P) {
            if (entity instanceof net.minecraft.i.h && entity.f_3().equals(name)) {
                return (net.minecraft.i.h) entity;
            }
        }
        return null;
    }

    public final Map<net.minecraft.k.l, net.minecraft.A.s> biomes = new HashMap<>();

    public net.minecraft.A.s b(net.minecraft.k.l pos) {
        return this.biomes.getOrDefault(pos, net.minecraft.u.a.a);
    }

    public net.minecraft.N.e a(net.minecraft.k.l pos) {
        for (net.minecraft.N.e tile : this.L_2) {
            if (tile.r().equals(pos)) {
                return tile;
            }
        }
        return null;
    }
}
