// Stand-in for the input library's OpenGL 1.5 buffer objects: a new name each time one is made; the other calls do nothing.
package org.lwjgl.opengl;

public class GL15 {
    public static final int GL_ARRAY_BUFFER = 34962;
    private static int names;

    public static int glGenBuffers() {
        // Deleted names are never reused here.
        return ++names;
    }

    public static void glBindBuffer(int target, int buffer) {
    }

    public static void glDeleteBuffers(int buffer) {
    }
}
