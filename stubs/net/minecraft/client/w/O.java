// Stand-in for the game's model net.minecraft.client.w.O.
package net.minecraft.client.w;

public class O extends j {
    public f i = new f(this);
}
