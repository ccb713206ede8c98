// Stand-in for the game's GUI drawing base: the gradient goes to the tessellator, a textured rectangle draws nothing.
package net.minecraft.client.b;

import net.minecraft.client.a.a9;
import net.minecraft.client.a.aX;

public class g {
    public static void a(float x, float y, float u, float v, float width, float height, float textureWidth, float textureHeight) {
    }

    /**
     * Unlike the game's gradient, which sets blending and smooth shading around the quad, this one
     * only sends the four colored corners to the buffer.
     */
    public void a(int left, int top, double right, double bottom, int startColor, int endColor) {
        aX buffer = a9.a().c();
        buffer.a(7, net.minecraft.client.y.g.b);
        buffer.b(right, top, 0.0).a((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, (startColor >> 24 & 255) / 255.0F).l();
        buffer.b(left, top, 0.0).a((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, (startColor >> 24 & 255) / 255.0F).l();
        buffer.b(left, bottom, 0.0).a((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, (endColor >> 24 & 255) / 255.0F).l();
        buffer.b(right, bottom, 0.0).a((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, (endColor >> 24 & 255) / 255.0F).l();
        a9.a().b();
    }

    public void a(int x, int y, int u, int v, int width, int height) {
    }
}
