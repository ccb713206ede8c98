// Stand-in for the game's block: its id, its default state and its light opacity.
package net.minecraft.W;

import java.util.ArrayList;
import java.util.List;

public class a5 {
    private static final List<a5> registry = new ArrayList<>();
    private final net.minecraft.Z.f state = new net.minecraft.Z.f(this);
    public int opacity;

    public a5() {
        registry.add(this);
    }

    public static int a(a5 block) {
        return registry.indexOf(block);
    }

    public net.minecraft.Z.f g() {
        return this.state;
    }

    public int o(net.minecraft.Z.f state) {
        return this.opacity;
    }

    /** How the game tints the block's faces: 0 not at all, 1 as grass, 2 as foliage. */
    public int tint;
    public String name;

    public static a5 b(String name) {
        for (a5 block : registry) {
            if (name.equals(block.name)) {
                return block;
            }
        }
        return null;
    }

    public net.minecraft.ar.RenderType renderType = net.minecraft.ar.RenderType.MODEL;

    public net.minecraft.ar.RenderType e(net.minecraft.Z.f state) {
        return this.renderType;
    }
}
