// Stand-in for the game's biome: its name, temperature, rainfall and grass colour, and the biomes by name.
package net.minecraft.A;

import java.util.ArrayList;
import java.util.List;

public class s {
    private static final List<s> registry = new ArrayList<>();
    public final String name;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public int grassColor = 0xFFFFFF;

    public s(String name) {
        this.name = name;
        registry.add(this);
    }

    public static s a(String name) {
        for (s biome : registry) {
            if (biome.name.equals(name)) {
                return biome;
            }
        }
        return null;
    }

    public static int a(s biome) {
        return registry.indexOf(biome);
    }

    public float a(net.minecraft.k.l pos) {
        return this.temperature;
    }

    public float b() {
        return this.rainfall;
    }

    /**
     * Returns the field as set, whereas the game derives grass colour from temperature and
     * rainfall.
     */
    public int b(net.minecraft.k.l pos) {
        return this.grassColor;
    }
}
