// Stand-in for the game's baked quad: vertex data, tint, face and sprite.
package net.minecraft.client.x;

public class Z {
    private final int[] data;
    private final int tint;
    private final net.minecraft.ar.L face;
    private final net.minecraft.client.j.q sprite;

    public Z(int[] data, int tint, net.minecraft.ar.L face, net.minecraft.client.j.q sprite) {
        this.data = data;
        this.tint = tint;
        this.face = face;
        this.sprite = sprite;
    }

    public int[] o() {
        return this.data;
    }

    public int p() {
        return this.tint;
    }

    public net.minecraft.ar.L j() {
        return this.face;
    }

    public net.minecraft.client.j.q i() {
        return this.sprite;
    }
}
