// Stand-in for the game's player entity: its inventory, its inventory's container and the container open.
package net.minecraft.i;

public class h extends net.minecraft.U.H {
    public final net.minecraft.w.Inventory b2 = new net.minecraft.w.Inventory(36);
    public final net.minecraft.B.E cx = new net.minecraft.B.E(45);
    public net.minecraft.B.E cB = this.cx;

    public net.minecraft.w.ao j(int slot) {
        return slot == 0 ? this.b2.a() : this.b2.h.get(slot - 1);
    }
}
