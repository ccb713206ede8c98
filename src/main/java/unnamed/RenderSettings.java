/*
 * Sets the minification and magnification filters of three GL textures, in the order base, normal,
 * specular, from the filter indices held in GlState.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The texture filters of the shader pack's base, normal and specular textures.
 */
public class RenderSettings {
    private static final int[] MIN_FILTERS = {GL11.GL_NEAREST, GL11.GL_NEAREST_MIPMAP_NEAREST, GL11.GL_NEAREST_MIPMAP_LINEAR};
    private static final int[] MAG_FILTERS = {GL11.GL_NEAREST, GL11.GL_LINEAR};

    public static void apply() {
        int[] min = {GlState.texMinFilB, GlState.texMinFilN, GlState.texMinFilS};
        // The base texture always magnifies with GL_NEAREST. Each min index must lie in 0 to 2 and
        // each mag index in 0 to 1, so texMinFilN = 2 selects GL_NEAREST_MIPMAP_LINEAR.
        int[] mag = {0, GlState.texMagFilN, GlState.texMagFilS};
        for (int i = 0; i < 3; i++) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, GlState.textures[i]);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, MIN_FILTERS[min[i]]);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, MAG_FILTERS[mag[i]]);
        }
        // Leaves no texture bound, rather than the last one configured.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }
}
