// Stand-in for what the game's crosshair points at: a block position or an entity.
package net.minecraft.client;

public class MouseOver {
    public net.minecraft.k.l block;
    public net.minecraft.U.D c_2;

    public net.minecraft.k.l a() {
        return this.block;
    }
}
