// Stand-in for the game's item stack: item, count, damage and enchantment levels.
package net.minecraft.w;

import java.util.HashMap;
import java.util.Map;

public class ao {
    private final Item item;
    private final int count;
    public int damage;
    public int maxDamage;
    public final Map<net.minecraft.ax.q, Integer> enchantments = new HashMap<>();

    public ao(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item h() {
        return this.item;
    }

    public boolean v() {
        return this.item == null || this.count <= 0;
    }

    public int n() {
        return this.count;
    }

    public int o() {
        return this.damage;
    }

    public int b() {
        return this.maxDamage;
    }

    public float a(net.minecraft.Z.f state) {
        return this.v() ? 1.0F : this.item.a(this, state);
    }
}
