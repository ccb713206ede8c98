// Stand-in for the game's baked quad of a block being broken.
package net.minecraft.client.x;

public class a9 extends Z {
    public a9(int[] data, int tint, net.minecraft.ar.L face, net.minecraft.client.j.q sprite) {
        super(data, tint, face, sprite);
    }
}
