// Stand-in for the game's inventory: its slots (for the player the first 9 are the hotbar), the held slot and 4 armour slots.
package net.minecraft.w;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    public final List<ao> f = new ArrayList<>();
    public final List<ao> h = new ArrayList<>();
    public int e;

    public Inventory(int size) {
        for (int i = 0; i < size; i++) {
            this.f.add(new ao(null, 0));
        }
        for (int i = 0; i < 4; i++) {
            this.h.add(new ao(null, 0));
        }
    }

    public ao a() {
        return this.f.get(this.e);
    }

    public ao c(int slot) {
        return this.f.get(slot);
    }

    public int h_3() {
        return this.f.size();
    }
}
