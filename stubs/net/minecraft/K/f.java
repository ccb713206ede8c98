// Stand-in for the game's potion type: its id, name and colour.
package net.minecraft.K;

import java.util.ArrayList;
import java.util.List;

public class f {
    private static final List<f> registry = new ArrayList<>();
    private final String name;
    private final int color;

    public f(String name, int color) {
        this.name = name;
        this.color = color;
        registry.add(this);
    }

    public static f a(int id) {
        return id >= 0 && id < registry.size() ? registry.get(id) : null;
    }

    public static int a(f potion) {
        return registry.indexOf(potion);
    }

    /**
     * The game's check that shows the longest duration as stars is missing here. For example, 1300
     * ticks gives 1:05.
     */
    public static String a(k effect) {
        int seconds = effect.g() / 20;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    public String c() {
        return this.name;
    }

    public int g() {
        return this.color;
    }
}
