// Stand-in for the game's biped model: head, body, arms and legs.
package net.minecraft.client.w;

public class U extends j {
    public f i = new f(this);
    public f j_2 = new f(this);
    public f k = new f(this);
    public f m = new f(this);
    public f n = new f(this);
    public f p = new f(this);
}
