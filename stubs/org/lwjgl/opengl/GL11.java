// Stand-in for the GL library's GL11 calls: they do nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static void glNormal3f(float x, float y, float z) {
    }
}
