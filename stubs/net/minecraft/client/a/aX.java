// Stand-in for the game's vertex buffer: keeps the colour of each vertex until the tessellator draws it.
package net.minecraft.client.a;

import java.util.ArrayList;
import java.util.List;

public class aX {
    final List<Integer> colors = new ArrayList<>();
    private int color = -1;

    public void a(int mode, net.minecraft.client.y.g format) {
        this.colors.clear();
        this.color = -1;
    }

    public aX b(double x, double y, double z) {
        return this;
    }

    public aX a(float red, float green, float blue, float alpha) {
        this.color = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
        return this;
    }

    public aX a(double u, double v) {
        return this;
    }

    public void l() {
        this.colors.add(this.color);
    }
}
