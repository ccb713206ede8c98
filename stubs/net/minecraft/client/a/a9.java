// Stand-in for the game's tessellator: its vertex buffer; drawing does nothing.
package net.minecraft.client.a;

public class a9 {
    private final aX buffer = new aX();

    public aX c() {
        return this.buffer;
    }

    public void b() {
    }
}
