// Stand-in for the game's player entity.
package net.minecraft.i;

import java.util.HashSet;
import java.util.Set;

public class h extends net.minecraft.U.D {
    public float health = 20.0F;
    public final Set<net.minecraft.K.f> effects = new HashSet<>();

    public float aF_2() {
        return this.health;
    }

    public boolean b(net.minecraft.K.f potion) {
        return this.effects.contains(potion);
    }

    public void d(net.minecraft.K.f potion) {
        this.effects.remove(potion);
    }
}
