// Stand-in for the game's button: id, position, size, text, enabled and visible; drawing keeps only the hover state; a press on it plays the click sound.
package net.minecraft.client.b;

import net.minecraft.client.N;

public class i extends g {
    public int f_2;
    public int k;
    public int p_2;
    public int m;
    public String l;
    public int r_2;
    public boolean q = true;
    public boolean i_2 = true;
    protected boolean j;

    public i(int id, int x, int y, int width, int height, String text) {
        this.r_2 = id;
        this.p_2 = x;
        this.m = y;
        this.f_2 = width;
        this.k = height;
        this.l = text;
    }

    public void a(N mc, int mouseX, int mouseY, float partialTicks) {
        if (this.i_2) {
            this.j = mouseX >= this.p_2 && mouseY >= this.m && mouseX < this.p_2 + this.f_2 && mouseY < this.m + this.k;
            this.a(mc, mouseX, mouseY);
            // The label is always drawn in one color here, and no button texture is drawn first;
            // the game's button draws its texture and uses other label colors when disabled or
            // hovered.
            mc.al.d(this.l, this.p_2 + (this.f_2 - mc.al.c(this.l)) / 2.0F, this.m + (this.k - 8) / 2.0F, 14737632);
        }
    }

    protected void a(N mc, int mouseX, int mouseY) {
    }

    public void a(int mouseX, int mouseY) {
    }

    public boolean b(N mc, int mouseX, int mouseY) {
        return this.q && this.i_2 && mouseX >= this.p_2 && mouseY >= this.m && mouseX < this.p_2 + this.f_2 && mouseY < this.m + this.k;
    }

    public boolean d() {
        return this.j;
    }

    public void b(int mouseX, int mouseY) {
    }

    public void a(net.minecraft.client.e.g sounds) {
        sounds.a(net.minecraft.client.e.r.a(net.minecraft.u.g.fw, 1.0F));
    }

    public int e() {
        return this.f_2;
    }

    public void a(int width) {
        this.f_2 = width;
    }

    public static void b(String text) {
    }

    public i(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public static final net.minecraft.ar.p h_2 = new net.minecraft.ar.p("textures/gui/widgets.png");

    protected int a(boolean hovered) {
        return this.q ? (hovered ? 2 : 1) : 0;
    }
}
