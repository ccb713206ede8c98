// Stand-in for the game's model net.minecraft.client.w.aW.
package net.minecraft.client.w;

public class aW extends j {
    private f[] modelRenderers = new f[] {new f(this), new f(this), new f(this), new f(this)};

    public aW(int size) {
    }
}
