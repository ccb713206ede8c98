// Stand-in for the game's view frustum: with no camera here, every box is in view.
package net.minecraft.client.G;

public class a {
    public void a(double x, double y, double z) {
    }

    public boolean a(net.minecraft.k.q box) {
        return true;
    }
}
