// Stand-in for the game's model net.minecraft.client.w.aa.
package net.minecraft.client.w;

public class aa extends j {
    public f i = new f(this);
    public f j = new f(this);
    public f k = new f(this);
    public f l = new f(this);
    public f m = new f(this);
    public f n = new f(this);
    public f o = new f(this);
    public f p = new f(this);
    public f q = new f(this);
    public f r = new f(this);
    public f s = new f(this);
}
