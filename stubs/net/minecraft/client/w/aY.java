// Stand-in for the game's model net.minecraft.client.w.aY.
package net.minecraft.client.w;

public class aY extends j {
    private f LEFT_ARM = new f(this);
    private f RIGHT_ARM = new f(this);
    public f i = new f(this);
    public f j_2 = new f(this);
    public f k = new f(this);
    public f l = new f(this);
    public f m = new f(this);
    public f n = new f(this);
}
