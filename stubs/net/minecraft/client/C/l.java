// Stand-in for the game's model layer of a renderer: the model it draws.
package net.minecraft.client.C;

public class l implements p {
    public net.minecraft.client.w.Z b;

    public l(net.minecraft.client.r.aA renderer) {
    }
}
