// Stand-in for the game's model net.minecraft.client.w.M.
package net.minecraft.client.w;

public class M extends U {
    public M(float size, float offset, int width, int height) {
    }
}
