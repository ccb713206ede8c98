// Stand-in for the game's model net.minecraft.client.w.Q.
package net.minecraft.client.w;

public class Q extends j {
    private f MODEL_PART = new f(this);
    private f[] MODEL_PARTS = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
