// Stand-in for the game's model net.minecraft.client.w.J.
package net.minecraft.client.w;

public class J extends j {
    private f ENTITY_MODEL_PART = new f(this);
    private f[] ENTITY_MODEL_PARTS = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
