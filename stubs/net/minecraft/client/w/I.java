// Stand-in for the game's model net.minecraft.client.w.I.
package net.minecraft.client.w;

public class I extends j {
    private f[] boatParts = new f[] {new f(this), new f(this), new f(this)};
}
