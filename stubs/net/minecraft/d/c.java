// Stand-in for the game's packet that changes the held hotbar slot.
package net.minecraft.d;

public class c implements net.minecraft.C.v<net.minecraft.C.S> {
    public final int slot;

    public c(int slot) {
        this.slot = slot;
    }
}
