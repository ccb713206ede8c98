// Stand-in for the input library's GLU: gluProject maps a point to window coordinates.
package org.lwjgl.util.glu;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GLU {
    public static boolean gluProject(float x, float y, float z, FloatBuffer modelview, FloatBuffer projection, IntBuffer viewport, FloatBuffer windowCoords) {
        float[] in = {x, y, z, 1.0F};
        float[] eye = multiply(modelview, in);
        float[] clip = multiply(projection, eye);
        if (clip[3] == 0.0F) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            clip[i] = clip[i] / clip[3] * 0.5F + 0.5F;
        }
        windowCoords.put(0, clip[0] * viewport.get(2) + viewport.get(0));
        windowCoords.put(1, clip[1] * viewport.get(3) + viewport.get(1));
        windowCoords.put(2, clip[2]);
        return true;
    }

    private static float[] multiply(FloatBuffer matrix, float[] v) {
        float[] out = new float[4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                out[row] += matrix.get(col * 4 + row) * v[col];
            }
        }
        return out;
    }
}
