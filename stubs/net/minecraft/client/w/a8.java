// Stand-in for the game's model net.minecraft.client.w.a8.
package net.minecraft.client.w;

public class a8 extends j {
    private f namedPart = new f(this);
    private f[] indexedParts = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
