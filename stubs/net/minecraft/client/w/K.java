// Stand-in for the game's model net.minecraft.client.w.K.
package net.minecraft.client.w;

public class K extends j {
    private f SHADOWED_MODEL_PART = new f(this);
    private f SHADOWED_MODEL_ALT_PART = new f(this);
    private f[] SHADOWED_MODEL_PARTS = new f[] {new f(this), new f(this), new f(this), new f(this)};
    private f[] SHADOWED_MODEL_ALT_PARTS = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
