// Stand-in for the game's chest screen: the chest's inventory.
package net.minecraft.client.I;

public class k extends h {
    private final net.minecraft.w.Inventory chest;

    public k(net.minecraft.w.Inventory chest) {
        this.chest = chest;
    }

    public net.minecraft.w.Inventory a() {
        return this.chest;
    }
}
