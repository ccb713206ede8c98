// Stand-in for the game's item renderer: drawing does nothing.
package net.minecraft.client.a;

public class av {
    public float b;

    public void b(net.minecraft.w.ao stack, int x, int y) {
    }

    public void a(net.minecraft.w.ao stack, int x, int y) {
    }

    public void a(net.minecraft.client.b.aS font, net.minecraft.w.ao stack, int x, int y) {
    }

    public void a(net.minecraft.client.b.aS font, net.minecraft.w.ao stack, int x, int y, String text) {
    }
}
