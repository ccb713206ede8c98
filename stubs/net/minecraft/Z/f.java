// Stand-in for the game's block state: its block and property values.
package net.minecraft.Z;

import java.util.HashMap;
import java.util.Map;

public class f {
    private final net.minecraft.W.a5 block;
    private final Map<Object, Comparable> values = new HashMap<>();

    public f(net.minecraft.W.a5 block) {
        this.block = block;
    }

    public net.minecraft.W.a5 a_3() {
        return this.block;
    }

    /**
     * Unset gives null; the game throws.
     */
    public Comparable b(Object property) {
        return this.values.get(property);
    }

    /** Whether the block fills its cube and lets no light through. */
    public boolean d() {
        return this.block.opacity >= 255;
    }
}
