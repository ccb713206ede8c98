// Stand-in for the game's model net.minecraft.client.w.aT.
package net.minecraft.client.w;

public class aT extends j {
    private f[] prefixedParts = new f[] {new f(this), new f(this), new f(this), new f(this)};
    private f[] secondaryParts = new f[] {new f(this), new f(this), new f(this), new f(this)};

    public aT(float size) {
    }
}
