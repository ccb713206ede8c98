// Stand-in for the game's beacon: its level and custom name.
package net.minecraft.N;

public class q extends e implements net.minecraft.ah.q {
    public int levels;
    public String name;

    public q(net.minecraft.k.l pos) {
        super(pos);
    }

    public int k_3() {
        return this.levels;
    }

    public String f_3() {
        return this.name;
    }
}
