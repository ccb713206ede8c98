// Stand-in for the game's world renderer: the entity being drawn, the render chunks around the origin, and the chunks the shadow pass drew.
package net.minecraft.client.a;

public class at {
    public net.minecraft.U.D t_2;
    public final aT chunks = new aT(2);
    public final java.util.List<net.minecraft.client.k.a> shadowChunks = new java.util.ArrayList<>();

    public net.minecraft.ah.x b() {
        return net.minecraft.client.N.j().e_2;
    }

    public net.minecraft.client.k.a b(net.minecraft.k.l pos) {
        return this.chunks.a(pos);
    }
}
