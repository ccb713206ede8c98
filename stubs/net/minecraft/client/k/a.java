// Stand-in for the game's render chunk: a 16-block cube of the world drawn as one; its position, box and compiled state, and whether it waits for a rebuild.
package net.minecraft.client.k;

public class a {
    private final net.minecraft.k.l position;
    public final net.minecraft.k.q box;
    public final p compiled = new p();
    public boolean needsUpdate = true;
    /** The compile task of the next rebuild, made when it is first asked for (a patched game's field). */
    public final unnamed.ScreenHolder tasks = new unnamed.ScreenHolder();

    public a(net.minecraft.k.l position) {
        this.position = position;
        this.box = new net.minecraft.k.q(position.b_3(), position.a_3(), position.c_3(), position.b_3() + 16, position.a_3() + 16, position.c_3() + 16);
        this.tasks.setSource(this);
    }

    public net.minecraft.k.l s() {
        return this.position;
    }

    public p u() {
        return this.compiled;
    }

    public void a(boolean immediately) {
        this.needsUpdate = true;
    }

    public net.minecraft.k.l a(net.minecraft.ar.L facing) {
        return this.position.a(facing, 16);
    }
}
