// Stand-in for the game's player model.
package net.minecraft.client.w;

public class n extends U {
    public f q = new f(this);
    public f r = new f(this);
}
