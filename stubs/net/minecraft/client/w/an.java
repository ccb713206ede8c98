// Stand-in for the game's model net.minecraft.client.w.an.
package net.minecraft.client.w;

public class an extends j {
    private f[] primaryPartsField = new f[] {new f(this), new f(this), new f(this), new f(this)};
    private f[] secondaryPartsField = new f[] {new f(this), new f(this), new f(this), new f(this)};
}
