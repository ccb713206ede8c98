// Stand-in for the game's living entity: health, hurt time, potion effects, held and worn items.
package net.minecraft.U;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class H extends D {
    public float health = 20.0F;
    public int br;
    public float aU;
    public int armor;
    public final Map<net.minecraft.K.f, net.minecraft.K.k> effects = new HashMap<>();
    public net.minecraft.w.ao mainHand = new net.minecraft.w.ao(null, 0);
    public net.minecraft.w.ao offHand = new net.minecraft.w.ao(null, 0);

    public float aF_2() {
        return this.health;
    }

    public net.minecraft.at.h c() {
        return new net.minecraft.at.h(this.f_3());
    }

    public boolean b(net.minecraft.K.f potion) {
        return this.effects.containsKey(potion);
    }

    public void d(net.minecraft.K.f potion) {
        this.effects.remove(potion);
    }

    /**
     * Overwrites any effect of the same potion, whereas the game first checks that the effect
     * applies and then merges it with the existing one.
     */
    public void a(net.minecraft.K.k effect) {
        this.effects.put(effect.c(), effect);
    }

    public Collection<net.minecraft.K.k> au_2() {
        return this.effects.values();
    }

    public net.minecraft.w.ao a(net.minecraft.ar.ab hand) {
        return hand == net.minecraft.ar.ab.MAIN_HAND ? this.mainHand : this.offHand;
    }

    public net.minecraft.w.ao J() {
        return this.mainHand;
    }

    public net.minecraft.w.ao aM_3() {
        return this.offHand;
    }

    public int F() {
        return this.armor;
    }
}
