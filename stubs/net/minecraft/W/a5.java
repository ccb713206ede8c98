// Stand-in for the game's block: its id and its default state.
package net.minecraft.W;

import java.util.ArrayList;
import java.util.List;

public class a5 {
    private static final List<a5> registry = new ArrayList<>();
    private final net.minecraft.Z.f state = new net.minecraft.Z.f(this);

    public a5() {
        registry.add(this);
    }

    public static int a(a5 block) {
        return registry.indexOf(block);
    }

    public net.minecraft.Z.f g() {
        return this.state;
    }
}
