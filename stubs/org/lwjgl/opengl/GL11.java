// Stand-in for the input library's OpenGL 1.1 bindings: calls do nothing, except that the colour goes to the game's colour state and the matrix and viewport queries answer.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Unlike OpenGL, the state, matrix, texture and drawing calls here change nothing, so later
 * queries never reflect them.
 */
public class GL11 {
    public static final int GL_LINE_LOOP = 2;
    public static final int GL_TRIANGLES = 4;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_LINE_SMOOTH = 2848;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_VIEWPORT = 2978;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_POLYGON = 9;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int src, int dst) {
    }

    public static void glShadeModel(int mode) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    /**
     * Hands the colour to net.minecraft.client.a.t.b instead of setting OpenGL's current colour.
     */
    public static void glColor4f(float red, float green, float blue, float alpha) {
        net.minecraft.client.a.t.b(red, green, blue, alpha);
    }

    public static void glColor4d(double red, double green, double blue, double alpha) {
        glColor4f((float) red, (float) green, (float) blue, (float) alpha);
    }

    public static void glColor4ub(byte red, byte green, byte blue, byte alpha) {
        glColor4f((red & 255) / 255.0F, (green & 255) / 255.0F, (blue & 255) / 255.0F, (alpha & 255) / 255.0F);
    }

    /** The model-view and projection matrices: identity, as nothing here transforms. */
    public static void glGetFloat(int name, FloatBuffer params) {
        // Writes the identity for any name, where OpenGL returns the queried matrix.
        for (int i = 0; i < 16; i++) {
            params.put(i, i % 5 == 0 ? 1.0F : 0.0F);
        }
    }

    public static void glGetInteger(int name, IntBuffer params) {
        // Other names leave the buffer untouched instead of filling it.
        if (name == GL_VIEWPORT) {
            params.put(0, 0).put(1, 0).put(2, Display.getWidth()).put(3, Display.getHeight());
        }
    }

    public static void glPixelStorei(int name, int value) {
    }

    public static void glGetTexImage(int target, int level, int format, int type, IntBuffer pixels) {
    }

    /**
     * Always reports no error.
     */
    public static int glGetError() {
        return 0;
    }

    /** The largest anisotropic filtering level of the device. */
    public static float maxAnisotropy = 16.0F;

    public static float glGetFloat(int name) {
        // Only one name gets an answer, the settable maxAnisotropy; all others give 0.
        return name == 34047 ? maxAnisotropy : 0.0F;
    }

    public static void glTexParameterf(int target, int name, float value) {
    }

    public static void glTexSubImage2D(int target, int level, int x, int y, int width, int height, int format, int type, java.nio.ByteBuffer pixels) {
    }

    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels) {
    }

    public static final int GL_FLOAT = 5126;
    public static final int GL_SHORT = 5122;
    public static final int GL_UNSIGNED_BYTE = 5121;
    public static final int GL_TEXTURE_MIN_FILTER = 10241;
    public static final int GL_TEXTURE_MAG_FILTER = 10240;
    public static final int GL_TEXTURE_WRAP_S = 10242;
    public static final int GL_TEXTURE_WRAP_T = 10243;
    public static final int GL_UNPACK_ALIGNMENT = 3317;
    public static final int GL_RGBA8 = 32856;
    public static final int GL_RGBA = 6408;
    public static final int GL_NEAREST = 9728;
    public static final int GL_LINEAR = 9729;
    public static final int GL_NEAREST_MIPMAP_NEAREST = 9984;
    public static final int GL_NEAREST_MIPMAP_LINEAR = 9986;
    public static final int GL_PROJECTION_MATRIX = 2983;
    public static final int GL_MODELVIEW_MATRIX = 2982;
    public static final int GL_VENDOR = 7936;
    public static final int GL_RENDERER = 7937;
    public static final int GL_VERSION = 7938;
    public static final int GL_EXTENSIONS = 7939;
    private static int names;

    public static void glDrawArrays(int mode, int first, int count) {
    }

    public static void glNewList(int list, int mode) {
    }

    public static void glEndList() {
    }

    /** A new texture name each call. */
    public static int glGenTextures() {
        // Names count up from 1 and are never reused, though OpenGL may reissue deleted names.
        return ++names;
    }

    public static void glDeleteTextures(int texture) {
    }

    public static void glTexParameteri(int target, int name, int value) {
    }

    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, java.nio.ByteBuffer pixels) {
    }

    /** The device's vendor, renderer and version: this stand-in's, with no extensions. */
    public static String glGetString(int name) {
        return name == GL_VERSION ? "1.1" : name == GL_EXTENSIONS ? "" : "stand-in";
    }
}
