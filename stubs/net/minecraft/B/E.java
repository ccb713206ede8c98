// Stand-in for the game's container: its window id and slots.
package net.minecraft.B;

import java.util.ArrayList;
import java.util.List;

public class E {
    private static int nextWindowId;
    public final int j = nextWindowId++;
    private final List<Slot> slots = new ArrayList<>();

    public E(int size) {
        for (int i = 0; i < size; i++) {
            this.slots.add(new Slot());
        }
    }

    public Slot c(int index) {
        return this.slots.get(index);
    }
}
