// Stand-in for the game's model net.minecraft.client.w.a2.
package net.minecraft.client.w;

public class a2 extends j {
    public f i = new f(this);
}
