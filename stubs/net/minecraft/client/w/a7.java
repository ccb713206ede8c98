// Stand-in for the game's model net.minecraft.client.w.a7.
package net.minecraft.client.w;

public class a7 extends j {
    public f i = new f(this);

    public a7() {
    }

    public a7(int u, int v, int width, int height) {
    }
}
