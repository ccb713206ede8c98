// Stand-in for the game's tessellator: each draw is kept (the GL colour then, and each vertex's colour) until the next frame; the draw goes through the shader vertex state as in a patched game.
package net.minecraft.client.a;

import java.util.ArrayList;
import java.util.List;

public class a9 {
    private static final a9 instance = new a9();
    private final aX buffer = new aX();
    public final List<Draw> drawn = new ArrayList<>();

    public static a9 a() {
        return instance;
    }

    public aX c() {
        return this.buffer;
    }

    public void b() {
        int state = Math.round(t.alpha * 255) << 24 | Math.round(t.red * 255) << 16 | Math.round(t.green * 255) << 8 | Math.round(t.blue * 255);
        this.drawn.add(new Draw(state, new ArrayList<>(this.buffer.colors)));
        this.buffer.colors.clear();
        unnamed.VertexArrayState.drawArrays(this.buffer.e_2, 0, this.buffer.n, this.buffer);
    }

    public static class Draw {
        public final int color;
        public final List<Integer> vertexColors;

        Draw(int color, List<Integer> vertexColors) {
            this.color = color;
            this.vertexColors = vertexColors;
        }
    }
}
