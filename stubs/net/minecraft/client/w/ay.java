// Stand-in for the game's model net.minecraft.client.w.ay.
package net.minecraft.client.w;

public class ay extends j {
    public f i = new f(this);
    public f j = new f(this);
    public f k = new f(this);
    public f l = new f(this);
    public f m = new f(this);
}
