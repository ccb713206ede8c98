// Stand-in for the game's container slot: the stack it holds.
package net.minecraft.B;

public class Slot {
    public net.minecraft.w.ao stack = new net.minecraft.w.ao(null, 0);

    public net.minecraft.w.ao b() {
        return this.stack;
    }
}
