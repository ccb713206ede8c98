// Stand-in for the game's model net.minecraft.client.w.w.
package net.minecraft.client.w;

public class w extends j {
    private f singlePartField = new f(this);
    private f[] partArrayField = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
