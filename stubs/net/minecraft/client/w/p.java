// Stand-in for the game's model net.minecraft.client.w.p.
package net.minecraft.client.w;

public class p extends j {
    public f s = new f(this);
    public f t_2 = new f(this);
    public f u = new f(this);
    public f v = new f(this);
}
