// Stand-in for the game's dispenser: its custom name.
package net.minecraft.N;

public class v extends e implements net.minecraft.ah.q {
    public String name;

    public v(net.minecraft.k.l pos) {
        super(pos);
    }

    public String f_3() {
        return this.name;
    }
}
