package unnamed;

/**
 * The extra texture ids that a shader pack gives a texture; a texture without them has none.
 */
public class TextureHandle {
}
