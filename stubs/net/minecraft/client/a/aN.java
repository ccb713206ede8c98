// Stand-in for the game's direct buffer allocation.
package net.minecraft.client.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class aN {
    public static ByteBuffer c(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    public static IntBuffer e(int size) {
        return c(size * 4).asIntBuffer();
    }

    private static int lists;

    /** The first of the given number of new display list names. */
    public static int a(int count) {
        // Names count up from 1 here, while the game asks OpenGL for them.
        lists += count;
        return lists - count + 1;
    }
}
