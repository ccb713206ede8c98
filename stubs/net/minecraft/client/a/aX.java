// Stand-in for the game's vertex buffer: vertex calls do nothing.
package net.minecraft.client.a;

public class aX {
    public void a(int mode, net.minecraft.client.y.g format) {
    }

    public aX b(double x, double y, double z) {
        return this;
    }

    public aX a(double u, double v) {
        return this;
    }

    public void l() {
    }
}
