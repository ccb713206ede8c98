// Stand-in for the game's chest: the chests joined to it on each side, its kind and custom name.
package net.minecraft.N;

public class u extends e implements net.minecraft.ah.q {
    public u r;
    public u w;
    public u m;
    public u t;
    public net.minecraft.W.q kind = net.minecraft.W.q.BASIC;
    public String name;

    public u(net.minecraft.k.l pos) {
        super(pos);
    }

    public net.minecraft.W.q e_4() {
        return this.kind;
    }

    public String f_3() {
        return this.name;
    }
}
