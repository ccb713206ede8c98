// Stand-in for the game's model net.minecraft.client.w.z.
package net.minecraft.client.w;

public class z extends j {
    public f i = new f(this);
    public f j = new f(this);
    public f k = new f(this);
}
