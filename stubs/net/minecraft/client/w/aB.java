// Stand-in for the game's model net.minecraft.client.w.aB.
package net.minecraft.client.w;

public class aB extends j {
    public f i = new f(this);
    public f j_2 = new f(this);
    public f k = new f(this);
}
