package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

/**
 * Renders chars 0 to 166 into one 512x512 texture. Each Glyph stores its padded cell width in
 * left, its height in height, and its atlas x and y in width and top.
 */
public class FontAtlas
{
    private final float atlasSize = 512.0F;
    protected Font font;
    protected boolean fractionalMetrics;
    protected net.minecraft.client.j.g texture;
    protected Glyph[] glyphs;
    protected boolean antiAlias;
    protected int spacing;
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

    public FontAtlas(Font paramFont, boolean antialias, boolean fractional)
  {
        this.glyphs = new Glyph[167];
        this.maxHeight = -1;
        this.spacing = 0;
        this.font = paramFont;
        this.antiAlias = antialias;
        this.fractionalMetrics = fractional;
        this.texture = createTexture(paramFont, antialias, fractional, this.glyphs);
    }

    protected void drawQuad(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6, float paramFloat7, float paramFloat8)
  {
    // Atlas pixels are turned into 0..1 texture coordinates, so x = 256 becomes 0.5.
    float f1 = paramFloat5 / 512.0F;
    float f2 = paramFloat6 / 512.0F;
    float f3 = paramFloat7 / 512.0F;
    float f4 = paramFloat8 / 512.0F;
      // These six vertices form two triangles that share the bottom-left and top-right corners.
      GL11.glTexCoord2f(f1 + f3, f2);
    GL11.glVertex2d(paramFloat1 + paramFloat3, paramFloat2);
    GL11.glTexCoord2f(f1, f2);
    GL11.glVertex2d(paramFloat1, paramFloat2);
    GL11.glTexCoord2f(f1, f2 + f4);
    int[] arrayOfInt = getProbeArray();
    GL11.glVertex2d(paramFloat1, paramFloat2 + paramFloat4);
    GL11.glTexCoord2f(f1, f2 + f4);
    GL11.glVertex2d(paramFloat1, paramFloat2 + paramFloat4);
    GL11.glTexCoord2f(f1 + f3, f2 + f4);
    try {
    GL11.glVertex2d(paramFloat1 + paramFloat3, paramFloat2 + paramFloat4);
    GL11.glTexCoord2f(f1 + f3, f2);
    GL11.glVertex2d(paramFloat1 + paramFloat3, paramFloat2);
    if (arrayOfInt != null)
        net.minecraft.k.k.b(new int[1]);
    } catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {
        throw rethrow(localArrayIndexOutOfBoundsException);
    }
  }

    public void drawChar(Glyph[] paramArrayOfGlyph, char paramChar, float paramFloat1, float paramFloat2) throws ArrayIndexOutOfBoundsException {
        try {
            // The screen size uses the padded width left, while the atlas position comes from
            // width and top. A char of 167 or more is caught and printed, and nothing is drawn.
            drawQuad(paramFloat1, paramFloat2, paramArrayOfGlyph[paramChar].left, paramArrayOfGlyph[paramChar].height, paramArrayOfGlyph[paramChar].width, paramArrayOfGlyph[paramChar].top, paramArrayOfGlyph[paramChar].left, paramArrayOfGlyph[paramChar].height);
    } catch (Exception e) {
            e.printStackTrace();
        }
  }

    /**
     * Returns null if the image cannot become a texture, so the texture field may end up null.
     */
    protected net.minecraft.client.j.g createTexture(Font paramFont, boolean antialias, boolean fractional, Glyph[] paramArrayOfGlyph)
  {
    BufferedImage localBufferedImage = renderGlyphImage(paramFont, antialias, fractional, paramArrayOfGlyph);
    try
    {
        return new net.minecraft.client.j.g(localBufferedImage);
    }
    catch (Exception localException)
    {
        return null;
    }
  }

    public Font getFont()
    {
        return this.font;
    }

    public void setFont(Font paramFont)
    {
        this.font = paramFont;
        this.texture = createTexture(paramFont, this.antiAlias, this.fractionalMetrics, this.glyphs);
    }

    /**
     * maxHeight only ever grows, even across font rebuilds. For example, a maxHeight of 40 gives
     * (40 - 8) / 2 = 16.
     */
    public int getLineHeight()
    {
        return (this.maxHeight - 8) / 2;
    }

    public int getStringHeight(String paramString) {
        return getLineHeight();
    }

    /**
     * Each char adds its padded width minus 8, plus spacing, and the total is halved. Two chars 10
     * px wide give (10 + 10) / 2 = 10. A null text throws.
     */
    public int getStringWidth(String text) {
        int i = 0;
        int[] arrayOfInt = getProbeArray();
    try { char[] arrayOfChar = text.toCharArray(); for (int n = 0; n < arrayOfChar.length; n++) { char ch = arrayOfChar[n];
      if (arrayOfInt != null)
        break;
      // characters outside the atlas add no width
      if (ch < this.glyphs.length)
        i += this.glyphs[ch].left - 8 + this.spacing;
    } }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException1)
    {
      throw rethrow(localArrayIndexOutOfBoundsException1); }
      return i / 2; }

    protected BufferedImage renderGlyphImage(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphs) {
        int i = 512;
        int[] arrayOfInt = getProbeArray();
        // Type 2 is ARGB. The transparent white fill keeps antialiased edges from darkening.
        BufferedImage localBufferedImage = new BufferedImage(i, i, 2);
        Graphics2D localGraphics2D = (Graphics2D)localBufferedImage.getGraphics();
        localGraphics2D.setFont(font);
        localGraphics2D.setColor(new Color(255, 255, 255, 0));
        localGraphics2D.fillRect(0, 0, i, i);
        localGraphics2D.setColor(Color.WHITE);
    try
    {
        localGraphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
      localGraphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
      localGraphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        FontMetrics localFontMetrics = localGraphics2D.getFontMetrics();
        int rowHeight = 0;
        int j = 0;
        // Rows start at y = 1, not 0.
        int k = 1;
        // glyphs are packed left to right, wrapping to a new row at the image edge
        for (int m = 0;
             m < glyphs.length; m++)
      {
          char c = (char)m;
          Glyph localGlyph = new Glyph(this);
        Rectangle2D localRectangle2D = localFontMetrics.getStringBounds(String.valueOf(c), localGraphics2D);
        // Each cell gets 8 px of padding, and the char is drawn 2 px in from the cell's left edge.
        localGlyph.left = (localRectangle2D.getBounds().width + 8);
        localGlyph.height = localRectangle2D.getBounds().height;
        if (arrayOfInt != null)
          break;
        // A new row begins when the cell would reach or cross the 512 px edge. The new row starts
        // below the tallest glyph of the row just finished.
        if (j + localGlyph.left >= i)
        {
            j = 0;
          k += rowHeight;
          rowHeight = 0;
        }
        if (localGlyph.height > rowHeight)
          rowHeight = localGlyph.height;
        localGlyph.width = j;
          localGlyph.top = k;
          if (localGlyph.height > this.maxHeight)
          this.maxHeight = localGlyph.height;
        glyphs[m] = localGlyph;
        // Offsetting by the ascent puts the glyph's top at the row's top instead of its baseline.
        localGraphics2D.drawString(String.valueOf(c), j + 2, k + localFontMetrics.getAscent());
        j += localGlyph.left;
      }
    } catch (ArrayIndexOutOfBoundsException e) {
        throw rethrow(e);
    }try
    {
      if (net.minecraft.k.k.d() == null)
          return localBufferedImage;
      setProbeArray(new int[5]);
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException2)
    {
      throw rethrow(localArrayIndexOutOfBoundsException2);
    }

    return localBufferedImage;
  }

    public void setAntiAlias(boolean paramBoolean)
    {
    // Rebuilding re-renders every glyph into the same array, so an unchanged value returns early.
    if (getProbeArray() == null)
    {
      if (this.antiAlias == paramBoolean)
          return;
      this.antiAlias = paramBoolean;
    }
    this.texture = createTexture(this.font, paramBoolean, this.fractionalMetrics, this.glyphs);
  }

    public static void setProbeArray(int[] probeArray) {
        FontAtlas.probeArray = probeArray;
    }

    public void setFractionalMetrics(boolean paramBoolean)
    {
    if (getProbeArray() == null)
    {
      if (this.fractionalMetrics == paramBoolean)
          return;
      this.fractionalMetrics = paramBoolean;
    }
    this.texture = createTexture(this.font, this.antiAlias, paramBoolean, this.glyphs);
  }

  private static ArrayIndexOutOfBoundsException rethrow(ArrayIndexOutOfBoundsException paramArrayIndexOutOfBoundsException) {
    return paramArrayIndexOutOfBoundsException;
  }

    public static int[] getProbeArray() {
        return probeArray;
    }
}
