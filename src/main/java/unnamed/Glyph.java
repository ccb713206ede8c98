package unnamed;

/**
 * One char's cell in a FontAtlas: left is the padded width, height the height, and width and
 * top the cell's x and y in the atlas.
 */
public class Glyph {
    public int left;
    public int height;
    public int width;
    public int top;

    /**
     * The atlas argument is not used. All four fields start at 0.
     */
    public Glyph(FontAtlas atlas) {
    }
}
