// Stand-in for the game's model net.minecraft.client.w.E.
package net.minecraft.client.w;

public class E extends j {
    private f firstModelPart = new f(this);
    private f secondModelPart = new f(this);

    public E(float size) {
    }
}
