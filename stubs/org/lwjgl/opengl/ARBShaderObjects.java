// Stand-in for the input library's shader objects: a new name for each program; a uniform's location is the same for the same name in any program; setting a value does nothing.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class ARBShaderObjects {
    private static int programs;
    private static final List<String> uniforms = new ArrayList<>();

    public static int glCreateProgramObjectARB() {
        return ++programs;
    }

    public static void glDeleteObjectARB(int object) {
    }

    public static int glGetUniformLocationARB(int program, CharSequence name) {
        if (!uniforms.contains(name.toString())) {
            uniforms.add(name.toString());
        }
        // Never -1, which GL gives for unknown uniforms.
        return uniforms.indexOf(name.toString());
    }

    public static void glUniform4fARB(int location, float x, float y, float z, float w) {
    }
}
