// Stand-in for the game's model net.minecraft.client.w.G.
package net.minecraft.client.w;

public class G extends j {
    private f[] livingModelParts = new f[] {new f(this), new f(this), new f(this)};

    public G(float size, boolean small) {
    }
}
