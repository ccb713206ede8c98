// Stand-in for the game's view frustum: the render chunks around the origin, 16 high and the given radius across.
package net.minecraft.client.a;

public class aT {
    public final int radius;
    public final net.minecraft.client.k.a[] e;

    public aT(int radius) {
        this.radius = radius;
        int side = radius * 2;
        this.e = new net.minecraft.client.k.a[side * side * 16];
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < side; z++) {
                    this.e[(x * 16 + y) * side + z] = new net.minecraft.client.k.a(new net.minecraft.k.l((x - radius) * 16, y * 16, (z - radius) * 16));
                }
            }
        }
    }

    /**
     * Chunks stay around the origin, so a position beyond the radius gives null, whereas the
     * game's frustum moves its chunks to follow the viewer.
     */
    public net.minecraft.client.k.a a(net.minecraft.k.l pos) {
        int side = this.radius * 2;
        int x = Math.floorDiv(pos.b_3(), 16) + this.radius;
        int y = Math.floorDiv(pos.a_3(), 16);
        int z = Math.floorDiv(pos.c_3(), 16) + this.radius;
        return x < 0 || x >= side || y < 0 || y >= 16 || z < 0 || z >= side ? null : this.e[(x * 16 + y) * side + z];
    }
}
