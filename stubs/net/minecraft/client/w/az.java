// Stand-in for the game's model net.minecraft.client.w.az.
package net.minecraft.client.w;

public class az extends j {
    private f optionalModelPart = new f(this);
    public f i = new f(this);
}
