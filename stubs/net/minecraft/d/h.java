// Stand-in for the game's packet that uses (attacks or interacts with) an entity.
package net.minecraft.d;

public class h implements net.minecraft.C.v<net.minecraft.C.S> {
    public final net.minecraft.U.D entity;
    private final L action;

    public h(net.minecraft.U.D entity, L action) {
        this.entity = entity;
        this.action = action;
    }

    public L a() {
        return this.action;
    }
}
