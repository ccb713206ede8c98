// Stand-in for the game's chunk compile task: the render chunk and the buffer its blocks are drawn into.
package net.minecraft.client.a;

public class I {
    public final net.minecraft.client.k.a chunk;
    public final aX buffer = new aX();

    public I(net.minecraft.client.k.a chunk, Object type, double distance) {
        this.chunk = chunk;
    }
}
