// Stand-in for the game's villager: the tags it writes.
package net.minecraft.ag;

public class X extends net.minecraft.U.I {
    public final net.minecraft.P.l tags = new net.minecraft.P.l();

    public void d(net.minecraft.P.l nbt) {
        nbt.values.putAll(this.tags.values);
    }
}
