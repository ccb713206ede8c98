// Stand-in for the game's model part: its transform, boxes, sprite boxes, child parts and texture; patched to run its animation when drawn.
package net.minecraft.client.w;

import java.util.ArrayList;
import java.util.List;

public class f {
    /**
     * Starts as an empty list here, where the game's part leaves its child list null until a child
     * is first added.
     */
    public List<f> D = new ArrayList<>();
    public List<float[]> r = new ArrayList<>();
    public List<Object> q = new ArrayList<>();
    public List<unnamed.ModelBox> sprites = new ArrayList<>();
    public float F;
    public float a;
    public float x;
    public float e = 1.0F;
    public float B = 1.0F;
    public float l = 1.0F;
    public float pointX;
    public float pointY;
    public float pointZ;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float E;
    public float f;
    public boolean c;
    public boolean h;
    private int u;
    private int v;
    private String id;
    private String texture;
    private net.RuleGroup animation;

    /**
     * Only copies the model's texture size; the game's part also adds itself to its model's list
     * of parts.
     */
    public f(j model) {
        this.E = model.c_2;
        this.f = model.h_2;
    }

    public void a(f child) {
        this.D.add(child);
    }

    public void a(net.RuleGroup animation) {
        this.animation = animation;
    }

    public void a(String texture) {
        this.texture = texture;
    }

    public void a(int width, int height) {
        this.E = width;
        this.f = height;
    }

    public void a(float x, float y, float z) {
        this.pointX = x;
        this.pointY = y;
        this.pointZ = z;
    }

    public void a(float x, float y, float z, int width, int height, int depth, float delta) {
        this.r.add(new float[] {x, y, z, width, height, depth, delta, this.u, this.v});
    }

    public void a(int[][] faceUvs, float x, float y, float z, float width, float height, float depth, float delta) {
        this.r.add(new float[] {x, y, z, width, height, depth, delta, this.u, this.v});
    }

    /** A sprite box at the texture offset, drawn with the part. */
    public void b(float x, float y, float z, int width, int height, int depth, float delta) {
        this.sprites.add(new unnamed.ModelBox(this, this.u, this.v, x, y, z, width, height, depth, delta));
    }

    public void b(int u, int v) {
        this.u = u;
        this.v = v;
    }

    public String b() {
        return this.id;
    }

    public f b(String id) {
        for (f child : this.D) {
            f found = id.equals(child.id) ? child : child.b(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void c(String id) {
        this.id = id;
    }

    public void a(float scale) {
    }

    public void d(float scale) {
        if (this.animation != null) {
            this.animation.updateAll();
        }
        for (unnamed.ModelBox box : this.sprites) {
            box.render(net.minecraft.client.a.a9.a(), scale);
        }
        for (f child : this.D) {
            child.d(scale);
        }
    }
}
