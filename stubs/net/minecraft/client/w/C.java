// Stand-in for the game's model net.minecraft.client.w.C.
package net.minecraft.client.w;

public class C extends j {
    public f i = new f(this);
    public f j = new f(this);
    public f k = new f(this);
    public f l = new f(this);
    public f m = new f(this);
    public f n = new f(this);
    public f o = new f(this);
}
