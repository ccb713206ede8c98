// Stand-in for the game's shulker box: its colour and custom name.
package net.minecraft.N;

public class y extends e implements net.minecraft.ah.q {
    public net.minecraft.w.am color = net.minecraft.w.am.PURPLE;
    public String name;

    public y(net.minecraft.k.l pos) {
        super(pos);
    }

    public String f_3() {
        return this.name;
    }

    public net.minecraft.w.am k_3() {
        return this.color;
    }
}
