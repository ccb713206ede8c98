// Stand-in for the game's vertex buffer, patched as a shader pack needs it: each vertex is written in the format begun with, the shader vertex state (q) is told of each vertex and each block of vertex data; the colour of each vertex is kept until the tessellator draws it.
package net.minecraft.client.a;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class aX {
    final List<Integer> colors = new ArrayList<>();
    private int color = -1;
    /**
     * Fixed at 0x200000 bytes, so a write past the end throws IndexOutOfBoundsException here,
     * where the game's vertex buffer grows instead.
     */
    private final ByteBuffer bytes = aN.c(0x200000);
    public final FloatBuffer w = this.bytes.asFloatBuffer();
    public final IntBuffer p = this.bytes.asIntBuffer();
    public int n;
    public int e_2;
    private net.minecraft.client.y.a format = net.minecraft.client.y.g.j;
    public unnamed.VertexArrayState q;

    public aX() {
        unnamed.VertexArrayState.init(this);
    }

    public void a(int mode, net.minecraft.client.y.a format) {
        this.colors.clear();
        this.color = -1;
        this.n = 0;
        this.e_2 = mode;
        this.format = format;
        unnamed.VertexArrayState.prepare(this);
    }

    private int at(net.minecraft.client.y.f usage) {
        int offset = this.format.offset(usage, 0);
        return offset < 0 ? -1 : this.n * this.format.i() + offset;
    }

    public aX b(double x, double y, double z) {
        int at = this.at(net.minecraft.client.y.f.POSITION);
        this.bytes.putFloat(at, (float) x).putFloat(at + 4, (float) y).putFloat(at + 8, (float) z);
        return this;
    }

    public aX a(float red, float green, float blue, float alpha) {
        this.color = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
        int at = this.at(net.minecraft.client.y.f.COLOR);
        if (at >= 0) {
            this.bytes.put(at, (byte) Math.round(red * 255)).put(at + 1, (byte) Math.round(green * 255)).put(at + 2, (byte) Math.round(blue * 255)).put(at + 3, (byte) Math.round(alpha * 255));
        }
        return this;
    }

    public aX a(double u, double v) {
        int at = this.at(net.minecraft.client.y.f.UV);
        if (at >= 0) {
            this.bytes.putFloat(at, (float) u).putFloat(at + 4, (float) v);
        }
        return this;
    }

    public void l() {
        this.colors.add(this.color);
        this.n++;
        unnamed.VertexArrayState.writeTopToBuffer(this);
    }

    /** A block of whole vertices in this buffer's format, as a baked quad holds them. */
    public void a(int[] data) {
        unnamed.VertexArrayState.writeStackTop(this, data);
        this.p.put(this.m(), data, 0, data.length);
        this.n += data.length / (this.format.i() / 4);
        unnamed.VertexArrayState.checkAndDraw(this);
    }

    /** Ints written so far. */
    public int m() {
        return this.n * this.format.i() / 4;
    }

    public ByteBuffer h() {
        return this.bytes;
    }

    public net.minecraft.client.y.a c() {
        return this.format;
    }
}
