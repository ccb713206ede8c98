// Stand-in for the game's GL state manager: calls do nothing, except that the current colour is kept.
package net.minecraft.client.a;

public class t {
    public static float red = 1.0F;
    public static float green = 1.0F;
    public static float blue = 1.0F;
    public static float alpha = 1.0F;

    public static void b(float red, float green, float blue, float alpha) {
        t.red = red;
        t.green = green;
        t.blue = blue;
        t.alpha = alpha;
    }

    public static void a() {
    }

    public static void d() {
    }

    public static void r() {
    }

    public static void j() {
    }

    public static void F() {
    }

    public static void D() {
    }

    public static void w() {
    }

    public static void u() {
    }

    public static void s() {
    }

    public static void f() {
    }

    public static void b(float lineWidth) {
    }

    public static void b(double x, double y, double z) {
    }

    public static void a(float x, float y, float z) {
    }

    public static void a(boolean depthMask) {
    }

    public static void a(int src, int dst) {
    }

    public static void a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }

    public static void a(aQ srcColor, j dstColor, aQ srcAlpha, j dstAlpha) {
    }

    public static void c(float x, float y, float z) {
    }

    public static int boundTexture;

    public static void y(int texture) {
        boundTexture = texture;
    }

    public static void K() {
    }

    public static void a(float angle, float x, float y, float z) {
    }

    private static int proxyWidth;

    public static void b(int target, int level, int internalFormat, int width, int height, int border, int format, int type, java.nio.IntBuffer pixels) {
        proxyWidth = width;
    }

    /**
     * Returns the width of the last upload above for any target, level and parameter name, where
     * OpenGL answers the named parameter of the bound texture.
     */
    public static int b(int target, int level, int name) {
        return proxyWidth;
    }

    public static void h(int list) {
    }

    public static void N() {
    }
}
