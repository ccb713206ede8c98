/*
 * Renders the first 167 characters of an AWT font into one 512-pixel square image, wraps it in a
 * texture and records each character's cell in a Glyph. Drawing maps a glyph's atlas cell to
 * texture coordinates and emits it as two triangles. Width and height queries read the same Glyph
 * records and maxHeight. Changing the font, anti-aliasing or fractional metrics re-renders the
 * whole atlas. A static probeArray, settable from outside, changes several paths once it is
 * non-null: loops stop early, setters skip their change check, and drawQuad makes an extra call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

public class FontAtlas
{
    /**
     * Pixel size of the atlas, used to turn pixel positions into texture coordinates between 0 and
     * 1.
     */
    private final float atlasSize = 512.0F;
    protected Font font;
    protected boolean fractionalMetrics;
    protected net.minecraft.client.j.g texture;
    /**
     * Indexed by char code; renderGlyphImage fills it, so only codes 0–166 have entries.
     */
    protected Glyph[] glyphs;
    protected boolean antiAlias;
    protected int spacing;
    /**
     * Tallest glyph height seen so far; it starts at -1 and only grows.
     */
    protected int maxHeight;
    private static int[] probeArray;

    static {
    if (getProbeArray() != null)
      setProbeArray(new int[3]);
    }

    public boolean isAntiAlias()
    {
        return this.antiAlias;
    }

    public FontAtlas(Font font, boolean antialias, boolean fractional)
  {
        this.glyphs = new Glyph[167];
        this.maxHeight = -1;
        this.spacing = 0;
        this.font = font;
        this.antiAlias = antialias;
        this.fractionalMetrics = fractional;
        this.texture = createTexture(font, antialias, fractional, this.glyphs);
    }

    protected void drawQuad(float x, float y, float width, float height, float atlasX, float atlasY, float atlasWidth, float atlasHeight)
  {
    // Example: a cell at atlas x 128 that is 32 pixels wide gives u 0.25 and a uWidth of 0.0625.
    float u = atlasX / atlasSize;
    float v = atlasY / atlasSize;
    float uWidth = atlasWidth / atlasSize;
    float vHeight = atlasHeight / atlasSize;
      // Six texcoord/vertex pairs make two triangles that share the diagonal from top-right to
      // bottom-left, so the caller must already be inside a triangle batch.
      GL11.glTexCoord2f(u + uWidth, v);
    GL11.glVertex2d(x + width, y);
    GL11.glTexCoord2f(u, v);
    GL11.glVertex2d(x, y);
    GL11.glTexCoord2f(u, v + vHeight);
    int[] probe = getProbeArray();
    GL11.glVertex2d(x, y + height);
    GL11.glTexCoord2f(u, v + vHeight);
    GL11.glVertex2d(x, y + height);
    GL11.glTexCoord2f(u + uWidth, v + vHeight);
    try {
    GL11.glVertex2d(x + width, y + height);
    GL11.glTexCoord2f(u + uWidth, v);
    GL11.glVertex2d(x + width, y);
    if (probe != null)
        net.minecraft.k.k.b(new int[1]);
    } catch (ArrayIndexOutOfBoundsException e) {
        throw rethrow(e);
    }
  }

    public void drawChar(Glyph[] glyphTable, char ch, float x, float y) throws ArrayIndexOutOfBoundsException {
        try {
            // Screen size equals atlas cell size. glyph.left is the cell width and glyph.height
            // its height, while glyph.width and glyph.top give the cell's atlas x and y. A char
            // beyond the table throws, the exception is caught and printed, and nothing is drawn.
            drawQuad(x, y, glyphTable[ch].left, glyphTable[ch].height, glyphTable[ch].width, glyphTable[ch].top, glyphTable[ch].left, glyphTable[ch].height);
    } catch (Exception e) {
            e.printStackTrace();
        }
  }

    protected net.minecraft.client.j.g createTexture(Font font, boolean antialias, boolean fractional, Glyph[] glyphs)
  {
    BufferedImage image = renderGlyphImage(font, antialias, fractional, glyphs);
    try
    {
        return new net.minecraft.client.j.g(image);
    }
    catch (Exception e)
    {
        // Any failure while building the texture returns null, which the callers store as the
        // texture.
        return null;
    }
  }

    public Font getFont()
    {
        return this.font;
    }

    public void setFont(Font font)
    {
        this.font = font;
        this.texture = createTexture(font, this.antiAlias, this.fractionalMetrics, this.glyphs);
    }

    public int getLineHeight()
    {
        // Example: a tallest glyph of 24 pixels gives (24 - 8) / 2 = 8; integer division rounds
        // down.
        return (this.maxHeight - 8) / 2;
    }

    /**
     * The text is ignored; every string reports one line height.
     */
    public int getStringHeight(String text) {
        return getLineHeight();
    }

    public int getStringWidth(String text) {
        int width = 0;
        int[] probe = getProbeArray();
    try { char[] chars = text.toCharArray(); for (int n = 0; n < chars.length; n++) { char ch = chars[n];
      if (probe != null)
        break;
      // characters outside the atlas add no width
      if (ch < this.glyphs.length)
        width += this.glyphs[ch].left - 8 + this.spacing;
    } }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw rethrow(e); }
      // Each char adds its cell width minus the 8 padding pixels, plus spacing, and the sum is
      // halved. Two chars with bounds width 10 and spacing 0 give (10 + 10) / 2 = 10.
      return width / 2; }

    protected BufferedImage renderGlyphImage(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphs) {
        int size = 512;
        int[] probe = getProbeArray();
        // Type 2 is TYPE_INT_ARGB. Filling with zero-alpha white leaves a transparent background
        // under the white glyphs.
        BufferedImage image = new BufferedImage(size, size, 2);
        Graphics2D graphics = (Graphics2D)image.getGraphics();
        graphics.setFont(font);
        graphics.setColor(new Color(255, 255, 255, 0));
        graphics.fillRect(0, 0, size, size);
        graphics.setColor(Color.WHITE);
    try
    {
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
      graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        FontMetrics metrics = graphics.getFontMetrics();
        int rowHeight = 0;
        int cellX = 0;
        // Starts at 1, which leaves the top pixel row empty.
        int cellY = 1;
        // glyphs are packed left to right, wrapping to a new row at the image edge
        for (int index = 0;
             index < glyphs.length; index++)
      {
          char c = (char)index;
          Glyph glyph = new Glyph(this);
        Rectangle2D bounds = metrics.getStringBounds(String.valueOf(c), graphics);
        // A cell is the glyph's bounds width plus 8 pixels; the char is drawn 2 pixels in, with
        // its baseline one ascent below the cell top.
        glyph.left = (bounds.getBounds().width + 8);
        glyph.height = bounds.getBounds().height;
        if (probe != null)
          break;
        // Wrap example: with cellX at 500 and a cell of 18, the sum 518 reaches 512. The glyph
        // moves to x 0 on a row lowered by the tallest height of the row just closed.
        if (cellX + glyph.left >= size)
        {
            cellX = 0;
          cellY += rowHeight;
          rowHeight = 0;
        }
        if (glyph.height > rowHeight)
          rowHeight = glyph.height;
        glyph.width = cellX;
          glyph.top = cellY;
          if (glyph.height > this.maxHeight)
          this.maxHeight = glyph.height;
        glyphs[index] = glyph;
        graphics.drawString(String.valueOf(c), cellX + 2, cellY + metrics.getAscent());
        cellX += glyph.left;
      }
    } catch (ArrayIndexOutOfBoundsException e) {
        throw rethrow(e);
    }try
    {
      if (net.minecraft.k.k.d() == null)
          return image;
      // The probe is set only when net.minecraft.k.k.d() returns non-null, after every glyph has
      // been placed.
      setProbeArray(new int[5]);
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw rethrow(e);
    }

    return image;
  }

    public void setAntiAlias(boolean antiAlias)
    {
    // With no probe, an unchanged value returns without re-rendering. With a probe set, the field
    // is left alone and the atlas is rebuilt from the argument.
    if (getProbeArray() == null)
    {
      if (this.antiAlias == antiAlias)
          return;
      this.antiAlias = antiAlias;
    }
    this.texture = createTexture(this.font, antiAlias, this.fractionalMetrics, this.glyphs);
  }

    public static void setProbeArray(int[] probeArray) {
        FontAtlas.probeArray = probeArray;
    }

    public void setFractionalMetrics(boolean fractionalMetrics)
    {
    if (getProbeArray() == null)
    {
      if (this.fractionalMetrics == fractionalMetrics)
          return;
      this.fractionalMetrics = fractionalMetrics;
    }
    this.texture = createTexture(this.font, this.antiAlias, fractionalMetrics, this.glyphs);
  }

  /**
   * Returns its argument so callers can write throw rethrow(e).
   */
  private static ArrayIndexOutOfBoundsException rethrow(ArrayIndexOutOfBoundsException e) {
    return e;
  }

    public static int[] getProbeArray() {
        return probeArray;
    }
}
