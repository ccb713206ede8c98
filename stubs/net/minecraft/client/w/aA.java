// Stand-in for the game's model net.minecraft.client.w.aA.
package net.minecraft.client.w;

public class aA extends j {
    private f firstPrivatePartField = new f(this);
    private f secondPrivatePartField = new f(this);
    public f i = new f(this);
    public f j_2 = new f(this);
    public f k = new f(this);
    public f l = new f(this);
    public f m = new f(this);
    public f n = new f(this);

    public aA(float size) {
    }
}
