// Stand-in for the game's model net.minecraft.client.w.H.
package net.minecraft.client.w;

public class H extends j {
    private f[] mobLayers = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
