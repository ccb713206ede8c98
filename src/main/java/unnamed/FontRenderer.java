/*
 * drawString halves the GL scale, doubles x and y to make up for it, sets the colour, binds the
 * atlas texture when one exists, then draws every char as triangles. drawText only forwards to
 * drawString.
 */
package unnamed;

import java.awt.Font;

import org.lwjgl.opengl.GL11;

/**
 * Draws text with the glyphs of its FontAtlas, at half the atlas size (as getStringWidth counts).
 */
public class FontRenderer extends FontAtlas {
    public FontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics) {
        super(font, antiAlias, fractionalMetrics);
    }

    public void drawString(String text, float x, float y, int color) {
        GL11.glPushMatrix();
        GL11.glScaled(0.5, 0.5, 0.5);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // The colour is packed as ARGB. For example, 0xFFFF0000 gives r 1, g 0, b 0 and a 1, while
        // 0xFFFFFF has alpha 0.
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
        if (this.texture != null) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.texture.b());
        }
        GL11.glBegin(GL11.GL_TRIANGLES);
        // The cursor is kept in the doubled coordinate space, so advances use the atlas's own
        // glyph widths.
        float cursor = x * 2.0F;
        for (char ch : text.toCharArray()) {
            // A char outside the glyph table is skipped and does not move the cursor.
            if (ch < this.glyphs.length) {
                this.drawChar(this.glyphs, ch, cursor, y * 2.0F);
                // For example, a glyph whose padded width is 20, with spacing 1, advances the
                // cursor by 20 - 8 + 1 = 13 doubled units.
                cursor += this.glyphs[ch].left - 8 + this.spacing;
            }
        }
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    public void drawText(String text, float x, float y, int color) {
        this.drawString(text, x, y, color);
    }
}
