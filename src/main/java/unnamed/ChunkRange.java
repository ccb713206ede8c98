/*
 * Walks the block positions along a line, layer by layer across its longest axis. Coordinates are
 * held in three slots, filled in the order b_3, a_3, c_3. The constructor rotates the slots so
 * that the longest axis comes first and hands BlockPosIterator the bounds and the per-step drift
 * of the other two slots. next rotates each yielded position back into the original slot order.
 */
package unnamed;

import java.util.Iterator;

/**
 * The positions along a line from start to end, in layers across its longest axis, each layer a
 * width x height window centred on the line.
 */
public class ChunkRange implements Iterator<net.minecraft.k.l> {
    private final int axis;
    private final BlockPosIterator layers;

    public ChunkRange(net.minecraft.k.l start, net.minecraft.k.l end, int width, int height) {
        int[] from = {start.b_3(), start.a_3(), start.c_3()};
        int[] to = {end.b_3(), end.a_3(), end.c_3()};
        // On a tie the lower slot is kept: from (0,0,0) to (5,5,0), slot 0 is the axis.
        int longest = 0;
        for (int i = 1; i < 3; i++) {
            if (Math.abs(to[i] - from[i]) > Math.abs(to[longest] - from[longest])) {
                longest = i;
            }
        }
        this.axis = longest;
        // Orders the endpoints so the walk rises along the axis; the other slots swap along with
        // them.
        if (to[longest] < from[longest]) {
            int[] swap = from;
            from = to;
            to = swap;
        }
        // u and v are the other two slots in cyclic order: axis 1 gives u = 2 and v = 0.
        int u = (longest + 1) % 3;
        int v = (longest + 2) % 3;
        // At least 1, so endpoints that share the axis value do not divide by zero below. From 2
        // to 12 gives 10 steps.
        int steps = Math.max(1, to[longest] - from[longest]);
        // The window's low corner is moved back by half the width and height: with width 3 and
        // from[u] = 5, left is 4 and the upper bound passed is 7.
        int left = from[u] - width / 2;
        int bottom = from[v] - height / 2;
        // Bounds are given in rotated order (axis, u, v), and the axis bound is to + 1. The last
        // two arguments are the drift per step: u rising 4 over 10 steps gives 0.4.
        this.layers = new BlockPosIterator(new net.minecraft.k.l(from[longest], left, bottom), new net.minecraft.k.l(to[longest] + 1, left + width, bottom + height),
                (double) (to[u] - from[u]) / steps, (double) (to[v] - from[v]) / steps);
    }

    @Override
    public boolean hasNext() {
        return this.layers.hasNext();
    }

    @Override
    public net.minecraft.k.l next() {
        net.minecraft.k.l position = this.layers.next();
        int[] coords = new int[3];
        // Undoes the constructor's rotation by putting each value back in its original slot.
        coords[this.axis] = position.b_3();
        coords[(this.axis + 1) % 3] = position.a_3();
        coords[(this.axis + 2) % 3] = position.c_3();
        return new net.minecraft.k.l(coords[0], coords[1], coords[2]);
    }
}
