// Stand-in for the game's model net.minecraft.client.w.N.
package net.minecraft.client.w;

public class N extends j {
    public f i = new f(this);
    public f j_2 = new f(this);
    public f k = new f(this);
    public f l = new f(this);
    public f m = new f(this);
    public f n = new f(this);
}
