// Stand-in for the game's model net.minecraft.client.w.t.
package net.minecraft.client.w;

public class t extends U {
    private f firstPartField = new f(this);
    private f secondPartField = new f(this);
}
