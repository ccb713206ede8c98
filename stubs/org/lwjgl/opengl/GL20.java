// Stand-in for the input library's OpenGL 2.0 vertex attributes: calls do nothing.
package org.lwjgl.opengl;

public class GL20 {
    public static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, java.nio.ByteBuffer pointer) {
    }

    public static void glEnableVertexAttribArray(int index) {
    }

    public static void glDisableVertexAttribArray(int index) {
    }
}
