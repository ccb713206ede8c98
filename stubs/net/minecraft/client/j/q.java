// Stand-in for the game's texture atlas sprite: its place in the atlas, its size and its frames.
package net.minecraft.client.j;

import java.util.ArrayList;
import java.util.List;

public class q {
    /**
     * Each sprite here spans the whole texture, 0 to 1, at 16 by 16 with no frames; the game's
     * sprites take these values from their place in the stitched atlas.
     */
    public float minU;
    public float maxU = 1.0F;
    public float minV;
    public float maxV = 1.0F;
    public int width = 16;
    public int height = 16;
    private List<int[][]> frames = new ArrayList<>();
    private int mipmapLevels;

    public float h() {
        return this.minU;
    }

    public float b() {
        return this.maxU;
    }

    public float f() {
        return this.minV;
    }

    public float m() {
        return this.maxV;
    }

    public int t() {
        return this.width;
    }

    public int k() {
        return this.height;
    }

    public int v() {
        return this.frames.size();
    }

    public List<int[][]> a() {
        return this.frames;
    }

    public void a(List frames) {
        this.frames = frames;
    }

    public int[][] a(int frame) {
        return this.frames.get(frame);
    }

    public void d(int levels) {
        this.mipmapLevels = levels;
    }
}
